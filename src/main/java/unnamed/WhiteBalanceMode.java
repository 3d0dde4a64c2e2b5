package unnamed;

public enum WhiteBalanceMode {
    AUTO(0),
    INCANDESCENT(1),
    FLUORESCENT(2),
    DAYLIGHT(3),
    CLOUDY(4);

    /**
     * Mode to use when none is chosen.
     */
    public static final WhiteBalanceMode DEFAULT = AUTO;

    public int value;

    WhiteBalanceMode(int value){
        this.value = value;
    }

    /**
     * Get Enum WhiteBalanceMode by value
     * @param value Value
     * @return the matching mode, or null
     */
    public static WhiteBalanceMode fromValue(int value){
        // Linear scan over all constants; an int with no matching mode yields null rather than
        // DEFAULT, so callers must handle null.
        for(WhiteBalanceMode m : values())
            if(m.getValue() == value)
                return m;
        return null;
    }

    public int getValue() {
        return value;
    }
}
