// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    /** Every message shown to this player (chat, system and action bar), oldest first. */
    public final List<Component> receivedMessages = new ArrayList<>();
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public final InventoryMenu f_36095_; // inventoryMenu
    public AbstractContainerMenu f_36096_; // containerMenu
    public int f_36079_; // totalExperience

    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
        this.f_36095_ = new InventoryMenu(inventory);
        this.f_36096_ = f_36095_;
    }

    @Override
    public void m_8119_() { // tick
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        cooldowns.m_41518_();
        if (!m_9236_().f_46443_ && f_36096_ != f_36095_ && !f_36096_.m_6875_(this)) m_6915_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    public Inventory m_150109_() { return inventory; } // getInventory
    public Abilities m_150110_() { return abilities; } // getAbilities
    public ItemCooldowns m_36335_() { return cooldowns; } // getCooldowns

    public boolean m_7500_() { return abilities.f_35937_; } // isCreative
    public boolean m_36341_() { return m_6144_(); } // isSecondaryUseActive
    public boolean m_7578_() { return false; } // isLocalPlayer

    @Override public Component m_7755_() { return Component.m_237113_(name); } // getName

    public void m_5661_(Component message, boolean actionBar) { receivedMessages.add(message); } // displayClientMessage
    @Override public void m_213846_(Component message) { receivedMessages.add(message); } // sendSystemMessage

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) { // getItemBySlot
        if (inventory == null) return ItemStack.f_41583_; // during the LivingEntity constructor
        return inventory.m_8020_(slotIndex(slot));
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { // setItemSlot
        inventory.m_6836_(slotIndex(slot), stack);
    }

    private int slotIndex(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.f_35977_;
            case OFFHAND -> Inventory.OFFHAND_SLOT;
            default -> Inventory.MAIN + slot.m_20749_();
        };
    }

    /** attack: hits the target with the attack damage (base plus a held sword's); a hit lets the held item react
     *  (hurtEnemy), e.g. losing durability. */
    public void m_5706_(Entity target) {
        // Unlike the game, this attack has no attack-strength scaling, critical hit, enchantment
        // bonus, sweep or knockback.
        ItemStack held = m_21205_();
        float damage = (float) m_21133_(Attributes.f_22281_) + (held.m_41720_() instanceof SwordItem sword ? sword.m_43299_() : 0.0F);
        if (!target.m_6469_(m_269291_().m_269075_(this), damage)) return;
        if (target instanceof LivingEntity living && !held.m_41619_()) {
            held.m_41720_().m_7579_(held, living, this);
            if (held.m_41619_()) m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
    }

    /** interactOn: right-click on an entity. */
    public InteractionResult m_36157_(Entity target, InteractionHand hand) {
        // Unlike the game, spectators are not refused. When the entity does not take the click,
        // the held item is also never offered an interaction with a living target.
        return target.m_6096_(this, hand);
    }

    public boolean m_36356_(ItemStack stack) { return inventory.m_36054_(stack); } // addItem

    /** drop: throws the stack from the eyes along the look and adds it to the level. */
    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        // Unlike the game, includeThrowerName is ignored here, so no thrower is recorded. The
        // throw also gets no random spread.
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        item.m_32010_(40);
        item.m_20256_(m_20154_().m_82490_(0.3));
        if (!m_9236_().f_46443_) m_9236_().m_7967_(item);
        return item;
    }

    public void m_6756_(int amount) { f_36079_ += amount; } // giveExperiencePoints (levels are not kept)

    public void m_36220_(ResourceLocation stat) {} // awardStat

    public boolean m_7099_(Player other) { return true; } // canHarmPlayer (no teams here)

    public OptionalInt m_5893_(@Nullable MenuProvider provider) { return OptionalInt.empty(); } // openMenu

    public void m_6915_() { // closeContainer
        f_36096_.m_6877_(this);
        f_36096_ = f_36095_;
    }
}
