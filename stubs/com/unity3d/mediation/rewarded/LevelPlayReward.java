// Stand-in for Unity LevelPlay's com.unity3d.mediation.rewarded.LevelPlayReward (not served by any registry here).
package com.unity3d.mediation.rewarded;

public final class LevelPlayReward {
	private final String name;
	private final int amount;

	public LevelPlayReward(String name, int amount) {
		this.name = name;
		this.amount = amount;
	}

	@Override
	public String toString() {
		return "LevelPlayReward(name=" + name + ", amount=" + amount + ")";
	}
}
