/*
 * Module entry: a string ID, a flag per level, and an integer test value.
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

@Keep
public class Certificate_Modules_POJO {
    public String id;
    public boolean[] levels;
    public int test;
}
