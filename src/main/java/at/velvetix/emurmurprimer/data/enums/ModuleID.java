/*
 * Module identifiers, each with a fixed code from getCode. C2M4 is declared last with 900, after
 * C2M6 at 800, so ordinal order differs from code order.
 */
package at.velvetix.emurmurprimer.data.enums;

import androidx.annotation.Keep;

/**
 * Module IDs with their numeric codes.
 */
@Keep
public enum ModuleID implements ContentPaths {
    BackgroundReading(100),
    C1M2(200),
    C1M3(300),
    C2M1(400),
    C2M2(500),
    C2M3(600),
    C2M5(700),
    C2M6(800),
    C2M4(900);

    private final int code;

    ModuleID(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }
}
