/* Stand-in for the game's Formatting, not the game itself. */
package net.minecraft;

public enum class_124 { field_1067, field_1073, field_1075 }
