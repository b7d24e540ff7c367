/*
 * Shows the sentinel's pet menu as a fixed 176 by 166 panel with a live doll of the sentinel, its
 * gear slots, a sit/stand button and health and armor readouts. Setup adds the button. Each tick
 * refreshes the button's label and enabled state from the sentinel that the menu holds. The button
 * does not change the entity directly: a click reports button id 0 with the menu's container id,
 * and the menu acts on it. All drawing reads the sentinel through the menu, so the menu must keep
 * returning that entity while the screen is open.
 */
package com.example.pollitogigante.client;

import com.example.pollitogigante.entity.SentinelChickenEntity;
import com.example.pollitogigante.inventory.SentinelMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/** Pet inventory for the Sentinel Chicken: doll, gear slots, and stand/sit toggle. */
public class SentinelScreen extends AbstractContainerScreen<SentinelMenu> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("pollitogigante", "textures/gui/sentinel_inventory.png");

    private Button sitButton;

    public SentinelScreen(SentinelMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
        // The inventory label sits 94 pixels above the bottom edge: 166 - 94 = 72.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The label is read only once here, so later sit or stand changes show up through the
        // per-tick refresh below.
        this.sitButton = this.m_142416_(Button.m_253074_(sitLabel(), button -> {
            if (this.f_96541_ != null && this.f_96541_.f_91072_ != null) {
                // If the client or this field is null, the click is dropped and nothing is sent.
                this.f_96541_.f_91072_.m_105208_(this.f_97732_.f_38840_, 0);
            }
        }).m_252987_(this.f_97735_ + 84, this.f_97736_ + 18, 84, 20).m_253136_());
    }

    private Component sitLabel() {
        // The label names the action a click will take: "stand" while this flag is true, and "sit"
        // otherwise.
        return Component.m_237115_(this.f_97732_.getSentinel().m_21827_()
                ? "gui.pollitogigante.sentinel.stand" : "gui.pollitogigante.sentinel.sit");
    }

    @Override
    protected void m_181908_() {
        super.m_181908_();
        if (this.sitButton != null) {
            this.sitButton.m_93666_(sitLabel());
            // The button is disabled while the sentinel is being ridden.
            this.sitButton.f_93623_ = !this.f_97732_.getSentinel().m_20160_();
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The first call paints beneath everything the superclass draws, and the last call runs
        // after it so its output ends up on top.
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.m_280218_(TEXTURE, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
        SentinelChickenEntity sentinel = this.f_97732_.getSentinel();
        // The doll is anchored at (51, 66) with size 22. The look offsets are measured from (51,
        // 30), near the doll's head, so the chick turns toward the cursor.
        InventoryScreen.m_274545_(graphics,
                this.f_97735_ + 51, this.f_97736_ + 66, 22,
                this.f_97735_ + 51 - mouseX, this.f_97736_ + 30 - mouseY, sentinel);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        super.m_280003_(graphics, mouseX, mouseY);
        SentinelChickenEntity sentinel = this.f_97732_.getSentinel();
        // Current health is rounded up, so 0.4 shows as 1 rather than 0. Max health is truncated.
        graphics.m_280614_(this.f_96547_, Component.m_237110_("gui.pollitogigante.sentinel.health",
                (int) Math.ceil(sentinel.m_21223_()), (int) sentinel.m_21233_()),
                84, 44, 0x404040, false);
        // The armor line sits 12 pixels below the health line, in the same grey without a shadow.
        graphics.m_280614_(this.f_96547_, Component.m_237110_(
                "gui.pollitogigante.sentinel.armor", sentinel.m_21230_()), 84, 56, 0x404040, false);
    }
}
