// Stand-in for Minecraft 1.16.5's Direction: the horizontal facings.
package net.minecraft.util;

public enum Direction {
	NORTH, SOUTH, WEST, EAST
}
