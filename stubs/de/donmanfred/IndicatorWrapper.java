// Stand-in for the AVLoadingIndicatorView library's indicator names.
package de.donmanfred;

public class IndicatorWrapper {
	public String getBallBeat() {
		return "BallBeatIndicator";
	}
}
