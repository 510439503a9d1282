/*
 * Listens for player clicks in the world the server knows as "epicbattleworld". When the held item
 * is a blaze rod, it uses up one rod and places obsidian around the player, playing a step-sound
 * effect at each spot. A left click lays an 11-block path one block below the feet, running along
 * the axis or diagonal that the player's yaw falls in. A right click lays a 3x3 floor under the
 * player and a wall three blocks wide and three tall, two blocks away on the side the yaw points
 * to. Every block is placed relative to one reading of the player's position, and no state is kept
 * between events.
 */
package me.alledex.battle;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Has no fields, so each event is handled only from its own data. Instances receive events only
 * after being registered as a listener with the server's plugin manager.
 */
public class blazerod implements Listener {
    /**
     * With no arguments, the annotation uses the default priority and still receives events that
     * another listener has cancelled. This handler neither reads nor sets the cancelled flag.
     */
    @EventHandler
    public void onPlayerClicks(PlayerInteractEvent event) {
        // Only three inputs drive the handler: the clicking player, the kind of click and the item
        // used. The block that was clicked is never read, so clicking a block and clicking air
        // build the same shape.
        Player player = event.getPlayer();
        Action action = event.getAction();
        // getItem() is null when the hand is empty, so both click branches test for null before
        // calling getType().
        ItemStack item = event.getItem();
        // Compares world objects by reference. Bukkit.getWorld returns null for a name it has not
        // loaded, and a player's world is never null, so without that world this test never passes
        // and nothing happens.
        if (player.getWorld() == Bukkit.getWorld("epicbattleworld")) {
            // Left clicks on air and on blocks are handled alike. The action and the item type
            // must both match, so a left click with any other item falls through to the
            // right-click test, which also fails.
            if ((action.equals(Action.LEFT_CLICK_AIR) ||
                    action.equals(Action.LEFT_CLICK_BLOCK)) && item != null && item.getType() == Material.BLAZE_ROD) {
                // Clears the fall distance the server has built up for the player, which fall
                // damage is computed from. A player who builds while falling and lands on the new
                // obsidian right afterwards takes no damage from the drop so far.
                player.setFallDistance(0.0f);
                // Takes one rod before any yaw test, so the rod is used up even when the yaw lies
                // outside every range below (past -370 or 370) and nothing is built.
                remove(player.getInventory(), Material.BLAZE_ROD, 1);
                // The position is captured once, and every block below is placed by adding
                // whole-block offsets to these doubles. getBlockAt floors each coordinate, so for
                // x = 10.5 an offset of 3 gives 13.5, which lands in block 13.
                double x = player.getLocation().getX();
                double y = player.getLocation().getY();
                double z = player.getLocation().getZ();
                // Looks up the player's world again by its name to get the World used for
                // building. requireNonNull throws a NullPointerException if the location carries
                // no world, and that ends the handler after the rod has already been taken.
                World world = Bukkit.getServer().getWorld(Objects.requireNonNull(player.getLocation().getWorld()).getName());
                // Yaw ranges are tested one after another with no else, and adjacent ranges share
                // their end values. A yaw of exactly 10.0 therefore passes both this test and the
                // 10..80 test, and both shapes are built. This range lays a straight line that
                // grows in +z.
                if (player.getLocation().getYaw() <= 10.0 && player.getLocation().getYaw() >= -10.0) {
                    // b runs from 0 to 10, so 11 blocks are placed, and the first one (b = 0) is
                    // directly under the player. For a player at z = -3.2, the blocks run from z =
                    // -3.2 to 6.8, which floors to blocks -4 through 6.
                    for (int b = 0; b < 11; ++b) {
                        // The y - 1.0 offset puts the path in the layer just under the player's
                        // feet. At y = 64.0 that is block layer 63, so the path replaces whatever
                        // was there.
                        Location loc = new Location(world, x, y - 1.0, z + b);
                        // The effect is played first at the block's spot, and only then is that
                        // block set. Every placement in this class passes the same effect data
                        // value, whatever the block being replaced was.
                        world.playEffect(loc, Effect.STEP_SOUND, 49);
                        // setType replaces any block, including air, liquid or existing
                        // structures, so the path can overwrite terrain along its whole length.
                        world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    }
                }
                if (player.getLocation().getYaw() <= -10.0 && player.getLocation().getYaw() >= 10.0) {
                    for (int b = 0; b < 11; ++b) {
                        Location loc = new Location(world, x, y - 1.0, z + b);
                        world.playEffect(loc, Effect.STEP_SOUND, 49);
                        world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    }
                }
                // Covers yaw from -80 to -10 and builds a diagonal in which x and z both grow. A
                // single diagonal line only touches itself at block corners, so a second line
                // follows.
                if (player.getLocation().getYaw() <= -10.0 && player.getLocation().getYaw() >= -80.0) {
                    for (int b = 0; b < 11; ++b) {
                        // The first diagonal line steps one block in +x and one in +z for each b.
                        // For x = 10.5 and z = -3.2, b = 3 gives (13.5, -0.2), which is block (13,
                        // -1).
                        Location loc = new Location(world, x + b, y - 1.0, z + b);
                        world.playEffect(loc, Effect.STEP_SOUND, 49);
                        world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    }
                    // The companion line uses the same z but is shifted one block in +x. Each
                    // diagonal step is therefore two blocks wide and its blocks share faces, for
                    // 22 placements in all. With the example above, b = 3 adds block (14, -1).
                    for (int b = 0; b < 11; ++b) {
                        Location loc = new Location(world, x + b + 1.0, y - 1.0, z + b);
                        world.playEffect(loc, Effect.STEP_SOUND, 49);
                        world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    }
                }
                if (player.getLocation().getYaw() >= 10.0 && player.getLocation().getYaw() <= 80.0) {
                    for (int b = 0; b < 11; ++b) {
                        // For x = 10.5 and z = -3.2, b = 4 gives (6.5, 0.8), which is block (6,
                        // 0). The line ends ten blocks away at block (0, 6).
                        Location loc = new Location(world, x - b, y - 1.0, z + b);
                        world.playEffect(loc, Effect.STEP_SOUND, 49);
                        world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    }
                    // As in every diagonal branch, the companion line is offset +1 on x, not along
                    // the direction of travel. Here that puts it at x - b + 1, just behind the
                    // main line on the +x side, and at b = 0 it sits at x + 1.
                    for (int b = 0; b < 11; ++b) {
                        Location loc = new Location(world, x - b + 1.0, y - 1.0, z + b);
                        world.playEffect(loc, Effect.STEP_SOUND, 49);
                        world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    }
                }
                // Covers yaw from -100 to -80 and lays a straight line that grows in +x at the
                // player's z. Only one line is placed, so this shape has 11 blocks.
                if (player.getLocation().getYaw() <= -80.0 && player.getLocation().getYaw() >= -100.0) {
                    for (int b = 0; b < 11; ++b) {
                        // z is left unchanged, so every block shares the player's z block. For x =
                        // 10.5, the path covers blocks 10 through 20.
                        Location loc = new Location(world, x + b, y - 1.0, z);
                        world.playEffect(loc, Effect.STEP_SOUND, 49);
                        world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    }
                }
                // Covers yaw from 80 to 100, the mirror of the previous range: a straight line
                // that runs toward -x.
                if (player.getLocation().getYaw() >= 80.0 && player.getLocation().getYaw() <= 100.0) {
                    for (int b = 0; b < 11; ++b) {
                        // For x = 10.5 the blocks run from 10.5 down to 0.5, which floors to
                        // blocks 10 through 0.
                        Location loc = new Location(world, x - b, y - 1.0, z);
                        world.playEffect(loc, Effect.STEP_SOUND, 49);
                        world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    }
                }
                // Covers yaw from -170 to -100 and builds a diagonal in which x grows and z
                // shrinks, with the same two-line layout as the other diagonals.
                if (player.getLocation().getYaw() <= -100.0 && player.getLocation().getYaw() >= -170.0) {
                    for (int b = 0; b < 11; ++b) {
                        // For x = 10.5 and z = -3.2, b = 2 gives (12.5, -5.2), which is block (12,
                        // -6).
                        Location loc = new Location(world, x + b, y - 1.0, z - b);
                        world.playEffect(loc, Effect.STEP_SOUND, 49);
                        world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    }
                    // The companion line sits one block further in +x. b = 2 therefore adds block
                    // (13, -6), which touches (12, -6) along a face.
                    for (int b = 0; b < 11; ++b) {
                        Location loc = new Location(world, x + b + 1.0, y - 1.0, z - b);
                        world.playEffect(loc, Effect.STEP_SOUND, 49);
                        world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    }
                }
                // Covers yaw from 100 to 170. Both x and z shrink along the main line.
                if (player.getLocation().getYaw() >= 100.0 && player.getLocation().getYaw() <= 170.0) {
                    for (int b = 0; b < 11; ++b) {
                        // At b = 10 the main line ends ten blocks back on each axis. From x = 10.5
                        // and z = -3.2 that is block (0, -14).
                        Location loc = new Location(world, x - b, y - 1.0, z - b);
                        world.playEffect(loc, Effect.STEP_SOUND, 49);
                        world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    }
                    // The companion at x - b + 1 trails the main line by one block toward +x,
                    // matching the +x offset used in every diagonal branch.
                    for (int b = 0; b < 11; ++b) {
                        Location loc = new Location(world, x - b + 1.0, y - 1.0, z - b);
                        world.playEffect(loc, Effect.STEP_SOUND, 49);
                        world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    }
                }
                // Covers yaw from -190 to -170 and lays a straight line that grows in -z. The
                // range reaches past -180, so a yaw just under -180 still builds the same line as
                // one just above it.
                if (player.getLocation().getYaw() <= -170.0 && player.getLocation().getYaw() >= -190.0) {
                    for (int b = 0; b < 11; ++b) {
                        // For z = -3.2, the blocks run from -3.2 to -13.2, which floors to blocks
                        // -4 through -14.
                        Location loc = new Location(world, x, y - 1.0, z - b);
                        world.playEffect(loc, Effect.STEP_SOUND, 49);
                        world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    }
                }
                // Covers yaw from 170 to 190 with the same -z line. This pairs with the previous
                // range, so a yaw and the same yaw shifted by 360 give the same straight path.
                if (player.getLocation().getYaw() >= 170.0 && player.getLocation().getYaw() <= 190.0) {
                    for (int b = 0; b < 11; ++b) {
                        Location loc = new Location(world, x, y - 1.0, z - b);
                        world.playEffect(loc, Effect.STEP_SOUND, 49);
                        world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    }
                }
                // Covers yaw from -260 to -190. That is the previous 100..170 diagonal shifted by
                // -360, so it builds the same shape, with x and z both shrinking.
                if (player.getLocation().getYaw() <= -190.0 && player.getLocation().getYaw() >= -260.0) {
                    for (int b = 0; b < 11; ++b) {
                        // The coordinates match the 100..170 branch exactly. Changing one of the
                        // pair without the other makes the same real heading build different paths
                        // depending on how the yaw is written.
                        Location loc = new Location(world, x - b, y - 1.0, z - b);
                        world.playEffect(loc, Effect.STEP_SOUND, 49);
                        world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    }
                    // The companion line keeps the +1 x offset, so the two-wide diagonal is the
                    // same as in the 100..170 branch.
                    for (int b = 0; b < 11; ++b) {
                        Location loc = new Location(world, x - b + 1.0, y - 1.0, z - b);
                        world.playEffect(loc, Effect.STEP_SOUND, 49);
                        world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    }
                }
                // Covers yaw from 190 to 260, which is -170..-100 shifted by +360. It builds the
                // same diagonal, with x growing and z shrinking.
                if (player.getLocation().getYaw() >= 190.0 && player.getLocation().getYaw() <= 260.0) {
                    for (int b = 0; b < 11; ++b) {
                        // Same offsets as the -170..-100 branch: b = 5 from x = 10.5 and z = -3.2
                        // gives block (15, -9).
                        Location loc = new Location(world, x + b, y - 1.0, z - b);
                        world.playEffect(loc, Effect.STEP_SOUND, 49);
                        world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    }
                    // The companion line at x + b + 1 completes the two-wide diagonal. With b = 5
                    // it adds block (16, -9).
                    for (int b = 0; b < 11; ++b) {
                        Location loc = new Location(world, x + b + 1.0, y - 1.0, z - b);
                        world.playEffect(loc, Effect.STEP_SOUND, 49);
                        world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    }
                }
                if (player.getLocation().getYaw() <= -260.0 && player.getLocation().getYaw() >= -280.0) {
                    for (int b = 0; b < 11; ++b) {
                        // z is held at the player's z, and eleven blocks are laid from the
                        // player's block toward -x.
                        Location loc = new Location(world, x - b, y - 1.0, z);
                        world.playEffect(loc, Effect.STEP_SOUND, 49);
                        world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    }
                }
                if (player.getLocation().getYaw() >= 260.0 && player.getLocation().getYaw() <= 280.0) {
                    for (int b = 0; b < 11; ++b) {
                        // For x = 10.5 the blocks again cover x blocks 10 through 20 at the
                        // player's z.
                        Location loc = new Location(world, x + b, y - 1.0, z);
                        world.playEffect(loc, Effect.STEP_SOUND, 49);
                        world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    }
                }
                // Covers yaw from -350 to -280, which is 10..80 shifted by -360. It builds the
                // same diagonal, with x shrinking as z grows.
                if (player.getLocation().getYaw() <= -280.0 && player.getLocation().getYaw() >= -350.0) {
                    for (int b = 0; b < 11; ++b) {
                        Location loc = new Location(world, x - b, y - 1.0, z + b);
                        world.playEffect(loc, Effect.STEP_SOUND, 49);
                        world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    }
                    // The companion line keeps the +1 x offset, giving two blocks per step, as in
                    // every diagonal branch.
                    for (int b = 0; b < 11; ++b) {
                        Location loc = new Location(world, x - b + 1.0, y - 1.0, z + b);
                        world.playEffect(loc, Effect.STEP_SOUND, 49);
                        world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    }
                }
                // Covers yaw from 280 to 350, which is -80..-10 shifted by +360. It builds the
                // same diagonal, with x and z both growing.
                if (player.getLocation().getYaw() >= 280.0 && player.getLocation().getYaw() <= 350.0) {
                    for (int b = 0; b < 11; ++b) {
                        Location loc = new Location(world, x + b, y - 1.0, z + b);
                        world.playEffect(loc, Effect.STEP_SOUND, 49);
                        world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    }
                    // The companion line at x + b + 1 ends at block (21, 6) when b = 10.
                    for (int b = 0; b < 11; ++b) {
                        Location loc = new Location(world, x + b + 1.0, y - 1.0, z + b);
                        world.playEffect(loc, Effect.STEP_SOUND, 49);
                        world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    }
                }
                // Covers yaw from -370 to -350, which is -10..10 shifted by -360, so it lays the
                // straight +z line. -370 is the lowest yaw any left-click branch accepts.
                if (player.getLocation().getYaw() <= -350.0 && player.getLocation().getYaw() >= -370.0) {
                    for (int b = 0; b < 11; ++b) {
                        Location loc = new Location(world, x, y - 1.0, z + b);
                        world.playEffect(loc, Effect.STEP_SOUND, 49);
                        world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    }
                }
                // Covers yaw from 350 to 370, the highest left-click range. A yaw above 370
                // matches no branch, so the rod is spent with nothing built.
                if (player.getLocation().getYaw() >= 350.0 && player.getLocation().getYaw() <= 370.0) {
                    for (int b = 0; b < 11; ++b) {
                        // Same +z line as the yaw 0 branch: eleven blocks starting under the
                        // player.
                        Location loc = new Location(world, x, y - 1.0, z + b);
                        world.playEffect(loc, Effect.STEP_SOUND, 49);
                        world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    }
                }
            }
            // Right clicks on air or on a block build a platform with a wall instead of a path.
            // The click kinds differ, so at most one of the two click branches runs for a given
            // event.
            if ((action.equals(Action.RIGHT_CLICK_AIR) ||
                    action.equals(Action.RIGHT_CLICK_BLOCK)) && item != null && item.getType() == Material.BLAZE_ROD) {
                // Fall distance is cleared here as well, so landing on the new 3x3 floor right
                // after the click takes no damage from the drop so far.
                player.setFallDistance(0.0f);
                // One rod is taken before any yaw test, as in the left-click branch. A yaw outside
                // -370..370 therefore spends the rod and builds nothing.
                remove(player.getInventory(), Material.BLAZE_ROD, 1);
                // The position is read again here because this branch is separate from the
                // left-click one. Each shape is built from these three values plus fixed offsets
                // of up to two blocks.
                double x = player.getLocation().getX();
                double y = player.getLocation().getY();
                double z = player.getLocation().getZ();
                // The world is fetched by name, as in the left-click branch. requireNonNull throws
                // before any block is placed if the location has no world.
                World world = Bukkit.getServer().getWorld(Objects.requireNonNull(player.getLocation().getWorld()).getName());
                // Covers yaw from -45 to 45 and places the wall in +z. Boundaries are shared here
                // too, so a yaw of exactly -45.0 also runs the -135..-45 branch and builds a
                // second wall.
                if (player.getLocation().getYaw() <= 45.0 && player.getLocation().getYaw() >= -45.0) {
                    // The first nine placements form a 3x3 floor at y - 1 centred on the player's
                    // block, and every right-click branch places the same nine. For x = 10.5, y =
                    // 64.0 and z = -3.2, the floor covers x blocks 9 to 11 and z blocks -5 to -3
                    // at layer 63.
                    Location loc = new Location(world, x, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    // The two neighbours on x come first, then the two on z, then the four
                    // corners. Placement order does not change the result, because each call sets
                    // one block independently.
                    loc = new Location(world, x - 1.0, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    // The four diagonal corners complete the 3x3 square. Without them, the floor
                    // would be a plus shape of five blocks.
                    loc = new Location(world, x - 1.0, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    // The wall starts here: nine blocks at z + 2, in layers y, y + 1 and y + 2,
                    // across x - 1 to x + 1. That leaves a one-block gap between the wall and the
                    // floor's edge at z + 1.
                    loc = new Location(world, x, y, z + 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    // Setting blocks at y and above can replace blocks at the player's head height
                    // too. The wall is three layers tall, so it covers the layer at the feet and
                    // the two above it.
                    loc = new Location(world, x, y + 1.0, z + 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y + 2.0, z + 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    // The side columns at x - 1 and x + 1 make the wall the same three-block width
                    // as the floor. For x = 10.5 the wall covers x blocks 9 to 11 and, at y =
                    // 64.0, layers 64 to 66.
                    loc = new Location(world, x - 1.0, y, z + 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y + 1.0, z + 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y + 2.0, z + 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    // This last column finishes the 3x3 wall, bringing this branch to eighteen
                    // placements in all: nine in the floor and nine in the wall.
                    loc = new Location(world, x + 1.0, y, z + 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y + 1.0, z + 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y + 2.0, z + 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                }
                if (player.getLocation().getYaw() <= -45.0 && player.getLocation().getYaw() >= 45.0) {
                    Location loc = new Location(world, x, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                }
                // Covers yaw from -135 to -45, the same quarter as the left-click +x line, so the
                // wall is placed in +x.
                if (player.getLocation().getYaw() <= -45.0 && player.getLocation().getYaw() >= -135.0) {
                    // The same nine floor blocks as every right-click branch. Only the wall part
                    // differs between yaw ranges.
                    Location loc = new Location(world, x, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    // The wall sits at x + 2 and spans z - 1 to z + 1 and y to y + 2. For x = 10.5
                    // that is x block 12, with z blocks -5 to -3 when z = -3.2.
                    loc = new Location(world, x + 2.0, y, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 2.0, y + 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 2.0, y + 2.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    // The z + 1 and z - 1 columns match the floor's width on the z axis, so the
                    // wall spans the same three blocks as the floor.
                    loc = new Location(world, x + 2.0, y, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 2.0, y + 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 2.0, y + 2.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 2.0, y, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 2.0, y + 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 2.0, y + 2.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                }
                // Covers yaw from 45 to 135 and places the wall in -x, the mirror of the previous
                // branch.
                if (player.getLocation().getYaw() >= 45.0 && player.getLocation().getYaw() <= 135.0) {
                    // The floor is identical to the other right-click branches: a 3x3 at y - 1
                    // around the player's block.
                    Location loc = new Location(world, x, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    // The wall is at x - 2. For x = 10.5 that is x block 8, one block past the
                    // floor's edge at block 9.
                    loc = new Location(world, x - 2.0, y, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 2.0, y + 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 2.0, y + 2.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 2.0, y, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 2.0, y + 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 2.0, y + 2.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 2.0, y, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 2.0, y + 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 2.0, y + 2.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                }
                // Covers yaw from -225 to -135, which reaches past -180 and so includes yaws just
                // under and over it. The wall goes in -z.
                if (player.getLocation().getYaw() <= -135.0 && player.getLocation().getYaw() >= -225.0) {
                    // The same 3x3 floor again. It is written out in full in every branch rather
                    // than once before the yaw tests.
                    Location loc = new Location(world, x, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    // The wall is at z - 2. For z = -3.2 that is -5.2, which floors to block -6,
                    // one block past the floor's edge at -5.
                    loc = new Location(world, x, y, z - 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y + 1.0, z - 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y + 2.0, z - 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y, z - 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y + 1.0, z - 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y + 2.0, z - 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y, z - 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y + 1.0, z - 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y + 2.0, z - 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                }
                // Covers yaw from 135 to 225, the +360 shift of the previous range, and builds the
                // identical -z wall.
                if (player.getLocation().getYaw() >= 135.0 && player.getLocation().getYaw() <= 225.0) {
                    // The floor layout does not depend on yaw: nine blocks at y - 1.
                    Location loc = new Location(world, x, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    // The wall coordinates match the -225..-135 branch exactly, so both spellings
                    // of that heading build the same shape.
                    loc = new Location(world, x, y, z - 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y + 1.0, z - 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y + 2.0, z - 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y, z - 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y + 1.0, z - 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y + 2.0, z - 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y, z - 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y + 1.0, z - 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y + 2.0, z - 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                }
                if (player.getLocation().getYaw() <= -225.0 && player.getLocation().getYaw() >= -315.0) {
                    // The same nine-block floor as above.
                    Location loc = new Location(world, x, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 2.0, y, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 2.0, y + 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 2.0, y + 2.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 2.0, y, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 2.0, y + 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 2.0, y + 2.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 2.0, y, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 2.0, y + 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 2.0, y + 2.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                }
                if (player.getLocation().getYaw() >= 225.0 && player.getLocation().getYaw() <= 315.0) {
                    // The same nine-block floor as above.
                    Location loc = new Location(world, x, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 2.0, y, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 2.0, y + 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 2.0, y + 2.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 2.0, y, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 2.0, y + 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 2.0, y + 2.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 2.0, y, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 2.0, y + 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 2.0, y + 2.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                }
                // Covers yaw from -370 to -315, which is -45..10 shifted by -360. The wall goes in
                // +z like the yaw 0 branch, and -370 is the lowest yaw a right click builds for.
                if (player.getLocation().getYaw() <= -315.0 && player.getLocation().getYaw() >= -370.0) {
                    // The same nine-block floor as above.
                    Location loc = new Location(world, x, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y, z + 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y + 1.0, z + 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y + 2.0, z + 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y, z + 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y + 1.0, z + 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y + 2.0, z + 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y, z + 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y + 1.0, z + 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y + 2.0, z + 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                }
                // Covers yaw from 315 to 370, the highest right-click range. Together the ranges
                // run without gaps from -370 to 370.
                if (player.getLocation().getYaw() >= 315.0 && player.getLocation().getYaw() <= 370.0) {
                    // The same nine-block floor as above.
                    Location loc = new Location(world, x, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y - 1.0, z + 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y - 1.0, z - 1.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    // The wall at z + 2 is the same as in the other two +z branches, three columns
                    // by three layers.
                    loc = new Location(world, x, y, z + 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y + 1.0, z + 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x, y + 2.0, z + 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y, z + 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y + 1.0, z + 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x - 1.0, y + 2.0, z + 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y, z + 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y + 1.0, z + 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                    loc = new Location(world, x + 1.0, y + 2.0, z + 2.0);
                    world.playEffect(loc, Effect.STEP_SOUND, 49);
                    world.getBlockAt(loc).setType(Material.OBSIDIAN);
                }
            }
        }
    }

    /**
     * Scans the inventory's slots from the first one and reduces only a single stack. Stacks
     * smaller than amount are skipped and never combined, so with stacks of 2 and 5 and amount 3,
     * the second stack drops to 2 and the first stays at 2. If no stack holds enough, nothing
     * changes and the caller is not told.
     */
    public void remove(Inventory inv, Material mat, int amount) {
        // Takes the amount from the first stack of the material that holds enough
        for (ItemStack it : inv.getContents()) {
            // Empty slots show up as null in getContents(), so the null test must come first.
            // Matching is by material only, so other properties of the stack are ignored.
            if (it != null && it.getType() == mat && it.getAmount() >= amount) {
                // A stack holding exactly amount is set to zero rather than cleared from its slot
                // here. With amount 1 and a stack of one rod, setAmount(0) is called.
                it.setAmount(it.getAmount() - amount);
                // Returning right away stops the scan, so at most one stack is reduced on each
                // call.
                return;
            }
        }
    }
}
