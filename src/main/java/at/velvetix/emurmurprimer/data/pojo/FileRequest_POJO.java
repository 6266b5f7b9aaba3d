/*
 * Names a single file within a blob container.
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

@Keep
public class FileRequest_POJO {
    public String fileName;
    public String blobContainerName;
}
