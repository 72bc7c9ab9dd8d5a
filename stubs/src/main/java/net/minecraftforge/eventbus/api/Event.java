// Stand-in for Forge's Event: what the event bus carries.
package net.minecraftforge.eventbus.api;

/**
 * Lacks Forge's cancel and result support.
 */
public class Event {
}
