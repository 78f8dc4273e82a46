// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize), not served by any registry.
package me.jessyan.autosize;

/**
 * Holds the design width the screens are drawn for. The app's manifest carries no
 * design_width_in_dp meta-data, so the width is the common 360 dp.
 */
public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    /**
     * Fixed here, while AndroidAutoSize reads this value from the manifest meta-data when it is
     * initialised.
     */
    private final int designWidthInDp = 360;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }
}
