package at.velvetix.emurmurprimer.data.enums;

import androidx.annotation.Keep;

/**
 * Helper class to store the user selections for an answer problem.
 */
@Keep
public enum UserSelection implements ContentPaths {
    /**
     * Codes here equal the ordinal positions, 0 to 3.
     */
    NONE(0),
    FIRST(1),
    SECOND(2),
    THIRD(3);

    private final int code;

    UserSelection(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }
}
