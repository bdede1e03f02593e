/*
 * Holds one saved game, with each field mapped to a JSON key by Gson's SerializedName. Boards are
 * string grids indexed by row and column, and the notes grid adds a third index for each digit
 * slot.
 */
package app.ui;

import com.google.gson.annotations.SerializedName;

public class SaveData {
    @SerializedName("levelId")
    public int levelId;

    @SerializedName("puzzle")
    public String[][] puzzle;

    @SerializedName("filledData")
    public String[][] filledData;

    @SerializedName("solution")
    public String[][] solution;

    @SerializedName("note")
    public String[][][] note;

    @SerializedName("levelType")
    public String levelType;

    @SerializedName("startTime")
    public long startTime;

    @SerializedName("mistake")
    public int mistake;

    @SerializedName("mistakeLimit")
    public int mistakeLimit;

    /**
     * The JSON key is the capitalised "Pendinghint". Changing it would stop existing saved data
     * from filling this field.
     */
    @SerializedName("Pendinghint")
    public int pendingHint;

    @SerializedName("hint")
    public int hint;
}
