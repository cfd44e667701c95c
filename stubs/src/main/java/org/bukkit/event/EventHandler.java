package org.bukkit.event;

import java.lang.annotation.*;

// Stand-in for the Bukkit API
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
