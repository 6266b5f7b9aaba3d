/*
 * Lets code get the server code of an enum constant without knowing which enum it belongs to.
 */
package at.velvetix.emurmurprimer.data.enums;

/**
 * An enum constant with the numeric code the server uses for it.
 */
public interface ContentPaths {
    int getCode();
}
