package app.ui;

/**
 * Only "Pendinghint" differs from its field name. Keep every key string unchanged when renaming
 * fields.
 */
public class SaveData {
    @c.c.e.w.b_2("levelId")
    public int levelId;

    @c.c.e.w.b_2("puzzle")
    public String[][] puzzle;

    @c.c.e.w.b_2("filledData")
    public String[][] filledData;

    @c.c.e.w.b_2("solution")
    public String[][] solution;

    @c.c.e.w.b_2("note")
    public String[][][] note;

    @c.c.e.w.b_2("levelType")
    public String levelType;

    @c.c.e.w.b_2("startTime")
    public long startTime;

    @c.c.e.w.b_2("mistake")
    public int mistake;

    @c.c.e.w.b_2("mistakeLimit")
    public int mistakeLimit;

    @c.c.e.w.b_2("Pendinghint")
    public int pendingHint;

    @c.c.e.w.b_2("hint")
    public int hint;
}
