// Stand-in for Minecraft 1.16.5's DamageSource: a kind of damage, and the entities behind it (none for a plain source).
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
	private final String damageType;

	public DamageSource(String damageType) {
		this.damageType = damageType;
	}

	public Entity func_76346_g() {
		return null;
	}

	public Entity func_76364_f() {
		return null;
	}
}
