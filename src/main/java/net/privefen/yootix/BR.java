/*
 * Assigns fixed integer ids to the data-binding variable names used in layouts, with _all as 0;
 * DataBinderMapperImpl maps these same ids back to their names.
 */
package net.privefen.yootix;

public class BR {
    public static final int _all = 0;

    public static final int catAdapter = 1;

    public static final int catId = 2;

    public static final int catModel = 3;

    public static final int chAdapter = 4;

    public static final int chId = 5;

    public static final int clickListener = 6;

    public static final int modelChannel = 7;

    public static final int modelSource = 8;

    public static final int position = 9;

    public static final int searchAdapter = 10;

    public static final int searchAdapter2 = 11;

    public static final int sourcesAdapter = 12;
}
