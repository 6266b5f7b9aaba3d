/*
 * Groups a named component with its array of certificate module entries.
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

@Keep
public class Certificate_Component_POJO {
    public String name;
    public Certificate_Modules_POJO[] modules;
}
