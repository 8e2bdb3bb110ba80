package app.data;

/**
 * A time range the user can pick, in minutes, with the step in seconds between its points.
 */
public final class RangePreset
{
	/**
	 * Every preset asks for 60 or 120 points: 30/30 gives 60, while 60/30, 360/180 and 1440/720
	 * give 120.
	 */
	public static final RangePreset[] VALUES = new RangePreset[]{
		new RangePreset(30, 30),
		new RangePreset(60, 30),
		new RangePreset(360, 180),
		new RangePreset(1440, 720),
	};

	public final int minutes;
	public final int step;


	public RangePreset(int minutes, int step)
	{
		this.minutes = minutes;
		this.step = step;
	}


	/**
	 * The sampling of the preset with these minutes: the range in seconds over the step, e.g. 60
	 * minutes with a step of 30 gives 120 points. A range with no preset gets 60 points of 30.
	 */
	public static Sampling samplingFor(int minutes)
	{
		for (RangePreset preset : VALUES)
		{
			if (preset.minutes == minutes)
			{
				// Integer division drops any remainder, e.g. 7 minutes by 40 s is 420 / 40 = 10
				// points.
				return new Sampling(preset.step, preset.minutes * 60 / preset.step);
			}
		}
		return new Sampling(30, 60);
	}
}
