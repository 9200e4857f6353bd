// Stand-in for Unity LevelPlay's com.unity3d.mediation.LevelPlayInitError (not served by any registry here).
package com.unity3d.mediation;

public final class LevelPlayInitError {
	private final int errorCode;
	private final String errorMessage;

	public LevelPlayInitError(int errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	@Override
	public String toString() {
		return "LevelPlayInitError(errorCode=" + errorCode + ", errorMessage=" + errorMessage + ")";
	}
}
