// Stand-in for Bukkit's PotionEffectType: the kinds of potion effect.
package org.bukkit.potion;

public enum PotionEffectType {
	BLINDNESS, CONFUSION, DAMAGE_RESISTANCE, FAST_DIGGING, FIRE_RESISTANCE, HARM, HEAL, HUNGER,
	INCREASE_DAMAGE, INVISIBILITY, JUMP, NIGHT_VISION, POISON, REGENERATION, SLOW, SLOW_DIGGING,
	SPEED, WATER_BREATHING, WEAKNESS, WITHER;

	/**
	 * A null name gives null here; Bukkit throws.
	 */
	public static PotionEffectType getByName(String name) {
		for (PotionEffectType type : values()) {
			if (type.name().equalsIgnoreCase(name))
				return type;
		}
		return null;
	}
}
