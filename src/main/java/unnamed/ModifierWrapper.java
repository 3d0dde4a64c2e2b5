/*
 * Ties a layout wrapper to the ModifierBinding of its BindingModifier, keeping the wrapper
 * registered in that binding's wrapper list while attached. attach and onModifierChanged pick up
 * the modifier's current binding, and detach clears it before the parent class detaches.
 */
package unnamed;

public final class ModifierWrapper extends DelegatingWrapper<BindingModifier> {

    public ModifierBinding binding;

    public ModifierWrapper(Layout2 layoutUsedAsModifier, BindingModifier sizer)
    {
        super(layoutUsedAsModifier,sizer);
    }



    @Override
    public void attach() {
        super.attach();
        setBinding(getModifier().getBinding());
    }

    @Override
    public void detach() {
        setBinding(null);
        super.detach();
    }

    // Falls back to searching from the layout node when no parent node is found.
    public final WrapperNode resolveParent()
    {
        WrapperNode node = findParentNode();
        if (node == null)
        {
            node = NodeSearch.findNode(getLayoutNode(),null,1,null);
        }
        return node;
    }

    /**
     * Unregisters from the old binding's list before storing and registering with the new one, so
     * a swap never leaves this wrapper in both lists; a null on either side skips that step.
     */
    public final void setBinding(ModifierBinding value) {

        ModifierBinding modifierBinding = this.binding;

        if (modifierBinding != null) {

            ItemList<ModifierWrapper> wrapperNodeList;

            if ((wrapperNodeList = modifierBinding.getWrappers()) != null) {

                wrapperNodeList.remove(this);

            }

        }

        ModifierBinding modifierBinding1 = this.binding = value;
        if (modifierBinding1 != null) {

            ItemList<ModifierWrapper> wrapperNodeList;

            if ((wrapperNodeList = modifierBinding1.getWrappers()) != null) {

                wrapperNodeList.add(this);

            }

        }

    }


    @Override
    public void onModifierChanged() {
        super.onModifierChanged();
        setBinding(getModifier().getBinding());
    }

}
