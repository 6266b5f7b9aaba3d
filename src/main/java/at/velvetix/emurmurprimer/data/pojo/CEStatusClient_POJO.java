/*
 * Pairs a ModuleID with an integer score for that module.
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

import at.velvetix.emurmurprimer.data.enums.ModuleID;

@Keep
public class CEStatusClient_POJO {
    public ModuleID moduleId;
    public int score;
}
