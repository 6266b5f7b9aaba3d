/*
 * Names several files within one blob container by string.
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

@Keep
public class FileRequestArray_POJO {
    public String[] fileNames;
    public String blobContainerName;
}
