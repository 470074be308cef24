/*
 * Holds a mode together with an enabled flag, a level and a ready value that setMode derives from
 * it; the getters only read these public fields, which callers can also write directly.
 */
package unnamed;

public final class StateTracker
{
    public static final int MODE_NONE = 0;
	public static final int MODE_ACTIVE = 1;
	public static final int MAX_LEVEL = 15;

	public static final int LEVEL_LOW = 0;
	public static final int LEVEL_MID = 1;
	public static final int LEVEL_HIGH = 2;

	/**
	 * The only writer of these fields inside this class is setMode.
	 */
	public boolean enabled = false;
    public int mode = 0;
    public int level = 0;
    public int ready = 0;

    // Enabled state, level and ready flag are derived from encoded constants
    public void setMode(int mode)
    {
        // readyFlag starts at 1 and can be cleared by the branch checks below; it is copied into
        // ready only at the end, so the early return skips that copy.
        int readyFlag = 1;
        byte[] encoded = new byte[1];
        boolean active;
        // The enabled test uses a different decoded constant and threshold for a nonzero mode than
        // for mode 0.
        if (mode != 0) {
            encoded[0] = -122;
            if (Integer.parseInt(StringDecoder.decode(1530560027, encoded, 1601605738, -1500821101, false)) <= 0) {
                active = false;
            } else {
                active = true;
            }
        } else {
            encoded[0] = 50;
            if (Integer.parseInt(StringDecoder.decode(-175988922, encoded, 764484129, false)) <= 1) {
                active = false;
            } else {
                active = true;
            }
        }
        enabled = active;
        // The mode is stored as given before level and ready are derived, so it is kept even when
        // it matches neither branch below.
        this.mode = mode;
        if (!enabled) {
            level = Integer.parseInt(StringDecoder.decode(-175988922, new byte[]{50}, 764484129, false)) > 1 ? 1 : 0;
            if (Integer.parseInt(StringDecoder.decode(-175988922, new byte[]{50}, 764484129, false)) <= 1) {
                readyFlag = 0;
            }
        } else if (mode == (Integer.parseInt(StringDecoder.decode(1530560027, new byte[]{-122}, 1601605738, -1500821101, false))
                > 0 ? 1 : 0)) {
            level = Integer.parseInt(StringDecoder.decode(-175988922, new byte[]{50}, 764484129, false)) > 1 ? 1 : 0;
            if (Integer.parseInt(StringDecoder.decode(1530560027, new byte[]{-122}, 1601605738, -1500821101, false)) <= 0) {
                readyFlag = 0;
            }
        } else {
            // A mode matching neither decoded target resets level and ready to 0 and returns
            // early, leaving enabled true and the mode as stored.
            if (mode != (Integer.parseInt(StringDecoder.decode(new byte[]{71}, 113781380, 1728155704, -1766216810, false)) <= 3
                    ? 2 : 3)) {
                level = 0;
                ready = 0;
                return;
            }
            level = Integer.parseInt(StringDecoder.decode(1530560027, new byte[]{-122}, 1601605738, -1500821101, false)) > 0
                    ? 1 : 0;
            if (Integer.parseInt(StringDecoder.decode(-175988922, new byte[]{50}, 764484129, false)) <= 1) {
                readyFlag = 0;
            }
        }
        ready = readyFlag;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public int getLevel()
    {
        return level;
    }

    public int getReady(){
		return ready;
	}
}
