/*
 * Two direction constants that ChangeSiteEvent carries with a new site number.
 */
package me.evvetix.BigChests.api;

public enum Action {
	UP, DOWN;
}
