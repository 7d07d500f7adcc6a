/*
 * Server-side locator item: it looks for the nearest glitch oak or exit spawn portal block in a
 * sampled box around the player. Only when no such block is found does it look for the nearest Oak
 * Stalker or Error Oak within 64 blocks of the player's box. The action bar then shows a rounded
 * distance and an eight-way direction, or a made-up reading from the player's coordinates if
 * nothing was found, and each use ends with a cooldown.
 */
package net.galvano.mod.item;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.galvano.mod.entity.ErrorOakEntity;
import net.galvano.mod.entity.OakStalkerEntity;
import net.galvano.mod.registry.ModBlocks;

public class RadarItem extends Item {

    public RadarItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Searching, the message and the cooldown run only on the server; the client side just
        // reports success.
        if (!level.isClientSide() && player instanceof ServerPlayer sPlayer) {
            BlockPos playerPos = sPlayer.blockPosition();
            BlockPos nearestPos = null;
            double nearestDistance = Double.MAX_VALUE;

            // On cherche le Portail ou l'Oak Glitch
            for (int x = -150; x <= 150; x += 3) {
                // Offsets step by 3, giving 101 × 101 × 61 = 622,261 sampled positions over ±150
                // in x and z and −30..+150 in y; a block lying between samples is not seen.
                for (int z = -150; z <= 150; z += 3) {
                    for (int y = -30; y <= 150; y += 3) {
                        BlockPos checkPos = playerPos.offset(x, y, z);
                        if (level.getBlockState(checkPos).is(ModBlocks.GLITCH_OAK.get()) ||
                                level.getBlockState(checkPos).is(ModBlocks.EXIT_SPAWN_PORTAL.get())) {

                            double dist = Math.sqrt(playerPos.distSqr(checkPos));
                            // Strict less-than keeps the first sample met when two are equally
                            // far.
                            if (dist < nearestDistance) {
                                nearestDistance = dist;
                                nearestPos = checkPos;
                            }
                        }
                    }
                }
            }

            // nearestDistance is still Double.MAX_VALUE here, so the first entity found always
            // wins, and stalkers and error oaks then share one running minimum.
            if (nearestPos == null) {
                // Sinon on cherche l'Oak Stalker ou l'Error Oak le plus proche
                List<OakStalkerEntity> stalkers = level.getEntitiesOfClass(OakStalkerEntity.class, player.getBoundingBox().inflate(64));
                for (OakStalkerEntity stalker : stalkers) {
                    double dist = player.distanceTo(stalker);
                    if (dist < nearestDistance) { nearestDistance = dist; nearestPos = stalker.blockPosition(); }
                }

                List<ErrorOakEntity> errorOaks = level.getEntitiesOfClass(ErrorOakEntity.class, player.getBoundingBox().inflate(64));
                for (ErrorOakEntity errorOak : errorOaks) {
                    double dist = player.distanceTo(errorOak);
                    if (dist < nearestDistance) { nearestDistance = dist; nearestPos = errorOak.blockPosition(); }
                }
            }

            if (nearestPos != null) {
                // Rounding is half up, so 12.5 shows as 13.
                int blocks = (int) Math.round(nearestDistance);

                // Direction de la cible par rapport au joueur
                int dx = nearestPos.getX() - playerPos.getX();
                // Only x and z set the direction, so a target straight above or below gives (0,
                // 0), which reads as Sud.
                int dz = nearestPos.getZ() - playerPos.getZ();

                String direction = getCardinalDirection(dx, dz);

                sPlayer.displayClientMessage(Component.literal("§cError.paortal = " + blocks + "b (" + direction + ")"), true);
            } else {
                // Rien trouvé : distance et direction factices dérivées de la position du joueur
                int fallbackDist = 25 + (Math.abs(playerPos.getX() + playerPos.getZ()) % 40);
                // For x = −13, z = 27 the distance is 25 + 14 = 39 (range 25 to 64), and Java's
                // signed remainders give offsets (−3, 7), about 23°, Sud-Ouest; the same block
                // always gives the same reading.
                String direction = getCardinalDirection(playerPos.getX() % 10, playerPos.getZ() % 10);
                sPlayer.displayClientMessage(Component.literal("§cError.paortal = " + fallbackDist + "b (" + direction + ")"), true);
            }

            player.getCooldowns().addCooldown(this, 2400); // 2 min de cooldown
        }

        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    // Convertit un décalage (dx, dz) en direction cardinale (+Z = Sud)
    private String getCardinalDirection(int dx, int dz) {
        // Negating dx puts south at 0°, west at 90°, north at 180° and east at 270°; e.g. dx = 10,
        // dz = 0 gives −90°, shifted to 270°, Est, and each name covers a 45° sector centred on
        // it.
        double angle = Math.toDegrees(Math.atan2(-dx, dz));
        if (angle < 0) angle += 360;

        if (angle >= 337.5 || angle < 22.5) return "Sud";
        else if (angle >= 22.5 && angle < 67.5) return "Sud-Ouest";
        else if (angle >= 67.5 && angle < 112.5) return "Ouest";
        else if (angle >= 112.5 && angle < 157.5) return "Nord-Ouest";
        else if (angle >= 157.5 && angle < 202.5) return "Nord";
        else if (angle >= 202.5 && angle < 247.5) return "Nord-Est";
        else if (angle >= 247.5 && angle < 292.5) return "Est";
        else if (angle >= 292.5 && angle < 337.5) return "Sud-Est";

        return "Nord";
    }
}
