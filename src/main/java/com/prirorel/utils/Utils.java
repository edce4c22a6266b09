package com.prirorel.utils;

public class Utils {

	private Utils() {
	}

	static Utils instance = new Utils();

	public static Utils getInstance() {
		return instance;
	}

	/**
	 * Simple method to check if the correct time format is given
	 * 
	 * @param type
	 * @return true or false
	 */
	public boolean isValidFormat(String type) {

		// Accepts s, m, h, d, w and mon. "y" is not accepted here, even though getTime handles it.
		if (type.equals("s")) {
			return true;
		}

		if (type.equals("m")) {
			return true;
		}

		if (type.equals("h")) {
			return true;
		}

		if (type.equals("d")) {
			return true;
		}

		if (type.equals("w")) {
			return true;
		}

		if (type.equals("mon")) {
			return true;
		}
		return false;
	}

	/**
	 * Method used to get the time in seconds of the given input
	 * 
	 * @param dur
	 * @param type
	 */
	public int getTime(int dur, String type) {

		// An unknown unit leaves t at 0, e.g. getTime(5, "x") returns 0.
		Integer t = 0;
		
		if (type.equals("s")) {

			t = dur;
		}

		if (type.equals("m")) {

			t = dur * 60;
		}

		if (type.equals("h")) {

			t = dur * 3600;
		}

		if (type.equals("d")) {

			t = dur * 86400;
		}

		if (type.equals("w")) {

			t = dur * 604800;
		}

		if (type.equals("mon")) {

			// A month is treated as 28 days, and a year in the next branch as 12 such months, e.g.
			// 2 mon gives 4838400 seconds. Large durations can overflow int.
			t = dur * 2419200;
		}

		if (type.equals("y")) {

			t = dur * 29030400;
		}

		return t;
	}

	/**
	 * 
	 * @param past
	 * The starting time in milliseconds
	 * @param current
	 * The ending time, usually the time now
	 * @param delay
	 * The total duration in seconds
	 * @return String
	 * The String of the formatted remaining time
	 */
	public String formatLongTimeToTime(Long past, Long current, Integer delay) {
		 
		 StringBuilder sb = new StringBuilder();
		
		// Elapsed milliseconds become whole seconds, then are subtracted from delay to give the
		// remaining seconds.
		Long nowTime = ((current - past) / 1000);
		
		Long seconds = delay - nowTime;
		
		Long minutes = (seconds / 60);
		
		Long hours = ((seconds / 60) / 60);
		
		Long days = (((seconds / 60) / 60) / 24);
		
		// Singular or plural follows the number shown, which is the remainder within the next unit
		String secondString = (Math.round(seconds % 60) == 1) ? (" second ") : (" seconds ");
		String minuteString = (Math.round(minutes % 60) == 1) ? (" minute ") : (" minutes ");
		String hourString = (Math.round(hours % 24) == 1) ? (" hour ") : (" hours ");
		String dayString = (Math.round(days) == 1) ? (" day ") : (" days ");
		
		// Each later, larger tier overwrites the buffer, so only the largest matching unit's
		// format is returned. For example, 3725 seconds gives "1 hour 2 minutes ", and 90061 gives
		// "1 day 1 hour 1 minute ".
		if (seconds <= 59) {
			sb.setLength(0);
			sb.append(Math.round(seconds) + secondString);
		}
		
		if (seconds >= 60) {
			sb.setLength(0);
			sb.append(Math.round(minutes) + minuteString + Math.round(seconds - (minutes * 60))+ secondString);
		}
		
		if ((seconds / 60) >= 60) {
			sb.setLength(0);
			sb.append(Math.round(hours) + hourString + Math.round(minutes - (hours * 60)) + minuteString);
		}
		
		if (((seconds / 60) / 60) >= 24) {
			sb.setLength(0);
			sb.append(Math.round(days) + dayString + Math.round(hours - (days * 24)) + hourString + Math.round(minutes - (hours * 60)) + minuteString);
		}
		
		return sb.toString();
	}
	
	/**
	 * Helper method for to check if a string is a integer
	 * @param s
	 * @return true if it is a integer, else return false
	 */
	public boolean isInt(String s) {
	    // Returns true for anything Integer.valueOf parses, including negatives such as "-5".
	    // Values outside int range return false.
	    try {
	        Integer.valueOf(s);
	    } catch (NumberFormatException e) {
	        return false;
	    }
	    return true;
	}
}
