/*
 * A single shared instance whose only method trims the name and maps null to an empty string.
 */
package app.ce.ui;

/**
 * Display names of lung modules.
 */
public class ModuleNames {
    public static final ModuleNames INSTANCE = new ModuleNames();

    private ModuleNames() {
    }

    /**
     * The name shown for a module; a missing name becomes "".
     */
    public String replacedModuleName(String moduleName) {
        return moduleName != null ? moduleName.trim() : "";
    }
}
