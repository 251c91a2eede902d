package com.mojang.brigadier.suggestion;

import java.util.List;

/** Stand-in for brigadier's suggestion list. */
public record Suggestions(List<String> oneriler) {
}
