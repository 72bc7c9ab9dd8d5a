// Stand-in for Minecraft 1.16.5's SoundEvent: a named sound; a Forge registry entry.
package net.minecraft.util;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class SoundEvent extends ForgeRegistryEntry<SoundEvent> {
}
