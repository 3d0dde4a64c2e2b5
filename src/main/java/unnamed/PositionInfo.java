/*
 * Wraps one layout leaf and its semantics configuration as a node of a semantics-like tree built
 * on demand from the layout tree. Parents are found by searching ancestors. Children are rebuilt
 * on each call from the node's leaves plus up to two fake nodes, and geometry is read from the
 * merging wrapper unless the node is detached. When mergingEnabled is set, a node whose
 * configuration merges descendants acts as a merging root. For such a node, getConfigForMerging
 * folds its plain descendants' configurations into a copy, and findChildren returns only nested
 * merging roots. Fake nodes have no children and a parent fixed at creation.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PositionInfo {
   public final LayoutLeaf outerWrapper;
   public final boolean mergingEnabled;
   public final SemanticsConfig unmergedConfig;
   public final int semanticsId;
   public final LayoutTreeNode layoutNode;
   /**
    * Set only by createFakeNode; for other nodes it stays null, and getParent searches again on
    * every call.
    */
   public PositionInfo parent;
   public boolean isFake;

   public PositionInfo(LayoutLeaf outerSemanticsNodeWrapper, boolean mergingEnabled) {
      Intrinsics.checkNotNullParameter(outerSemanticsNodeWrapper, "outerSemanticsNodeWrapper");
      this.outerWrapper = outerSemanticsNodeWrapper;
      this.mergingEnabled = mergingEnabled;
      // The configuration, the ID and the layout node are all read from the leaf once, here.
      this.unmergedConfig = outerSemanticsNodeWrapper.getSemanticsConfiguration();
      this.semanticsId = outerSemanticsNodeWrapper.getNodeInfo().getId();
      this.layoutNode = outerSemanticsNodeWrapper.getLayoutNode();
   }

   public final int getSemanticsId() {
      return this.semanticsId;
   }

   public final EncodableSource getLayoutNodeInfo() {
      return this.layoutNode;
   }

   public final LayoutTreeNode getLayoutNode() {
      return this.layoutNode;
   }

   public final boolean isMergingEnabled() {
      return this.mergingEnabled;
   }

   public final LayoutLeaf getOuterWrapper() {
      return this.outerWrapper;
   }

   /**
    * With merging enabled, the nearest ancestor whose first leaf merges descendants wins; failing
    * that, or with merging off, the nearest ancestor with any leaf is used. That ancestor's first
    * leaf becomes a new PositionInfo that is not cached, so repeated calls return different
    * objects.
    */
   public final PositionInfo getParent() {
      PositionInfo parent = this.parent;
      if(parent != null) {
         return parent;
      }

      LayoutTreeNode node = null;
      if(this.mergingEnabled) {
         node = TreeUtilsKt.findAncestorMatching(this.layoutNode, MergingNodeFilter.INSTANCE);
      }

      if(node == null) {
         node = TreeUtilsKt.findAncestorMatching(this.layoutNode, OuterWrapperFilter.INSTANCE);
      }

      LayoutLeaf leaf;
      if(node == null) {
         leaf = null;
      } else {
         leaf = TreeUtilsKt.findFirstLeaf(node);
      }

      if(leaf == null) {
         return null;
      }
      return new PositionInfo(leaf, this.mergingEnabled);
   }

   public final long getPositionInRoot() {
      long position;
      // A detached node reports an unspecified offset instead of being measured.
      if(!this.layoutNode.isAttached()) {
         position = PackedOffset.Companion.unspecified();
      } else {
         position = BoundsKt.positionInRoot(this.getMergingWrapper());
      }

      return position;
   }

   public final long getPositionInWindow() {
      long position;
      if(!this.layoutNode.isAttached()) {
         position = PackedOffset.Companion.unspecified();
      } else {
         position = BoundsKt.positionInWindow(this.getMergingWrapper());
      }

      return position;
   }

   public final List<PositionInfo> getUnmergedChildren() {
      return findChildren(false, false);
   }

   /**
    * Unlike getUnmergedChildren, this asks findChildren to include deactivated nodes.
    */
   public final List<PositionInfo> getMergedChildren() {
      return findChildren(true, false);
   }

   public final long getSize() {
      return this.getMergingWrapper().getSize();
   }

   /**
    * A node that merges descendants is measured through the enabled leaf found under its layout
    * node, falling back to its own wrapper when there is none.
    */
   public final LayoutWrapper getMergingWrapper() {
      LayoutLeaf leaf;
      if(this.unmergedConfig.isMergingSemanticsOfDescendants()) {
         leaf = TreeUtilsKt.findEnabledLeaf(this.layoutNode);
         if(leaf == null) {
            leaf = this.outerWrapper;
         }
      } else {
         leaf = this.outerWrapper;
      }

      return leaf;
   }

   public final Rect2 getBoundsInWindow() {
      Rect2 bounds;
      // A detached node reports an empty rectangle at zero.
      if(!this.layoutNode.isAttached()) {
         bounds = Rect2.Companion.getZero();
      } else {
         bounds = BoundsKt.boundsInWindow(this.getMergingWrapper());
      }

      return bounds;
   }

   public final Rect2 getBoundsInRoot() {
      Rect2 bounds;
      if(!this.layoutNode.isAttached()) {
         bounds = Rect2.Companion.getZero();
      } else {
         bounds = BoundsKt.boundsInRoot(this.getMergingWrapper());
      }

      return bounds;
   }

   public final SemanticsConfig getUnmergedConfig() {
      return this.unmergedConfig;
   }

   /**
    * The copy leaves unmergedConfig untouched; a node that is not a merging root returns its own
    * configuration object, not a copy.
    */
   public final SemanticsConfig getConfigForMerging() {
      SemanticsConfig config;
      if(this.isMergingRoot()) {
         SemanticsConfig merged = this.unmergedConfig.copy();
         this.mergeChildConfigs(merged);
         config = merged;
      } else {
         config = this.unmergedConfig;
      }

      return config;
   }

   /**
    * Merges depth-first into one shared target. Nothing happens when this node clears semantics.
    * Children that are fake or are merging roots are skipped along with their subtrees, so a
    * nested merging root keeps its own semantics.
    */
   public final void mergeChildConfigs(SemanticsConfig mergedConfig) {
      if(!this.unmergedConfig.isClearingSemantics()) {
         List children = collectChildrenDefault$default(this, false, 1, null);
         for(int index = 0; index < children.size(); index++) {
            PositionInfo child = (PositionInfo)children.get(index);
            if(!child.isFake() && !child.isMergingRoot()) {
               mergedConfig.mergeConfig(child.getUnmergedConfig());
               child.mergeChildConfigs(mergedConfig);
            }
         }
      }

   }

   /**
    * Fills defaults by mask: bit 1 replaces out with a new list and bit 2 forces
    * includeDeactivatedNodes to false, so mask 2 at the recursive call keeps the shared list.
    */
   public static List collectUnmergedChildrenDefault$default(PositionInfo position, List out, boolean includeDeactivatedNodes, int mask, Object obj) {
      if((mask & 1) != 0) {
         out = new ArrayList();
      }

      if((mask & 2) != 0) {
         includeDeactivatedNodes = false;
      }

      return position.collectUnmergedChildren(out, includeDeactivatedNodes);
   }

   /**
    * Only merging roots are added. Other children are not returned themselves, but they are
    * searched for roots below them unless they clear semantics. The recursion always passes false
    * for deactivated nodes, whatever the first call asked. Fake children add nothing, since they
    * have no children and are never merging roots.
    */
   public final List<PositionInfo> collectUnmergedChildren(List<PositionInfo> out, boolean includeDeactivatedNodes) {
      List<PositionInfo> children = collectChildren(includeDeactivatedNodes);
      for(int index = 0; index < children.size(); index++) {
         PositionInfo child = children.get(index);
         if(child.isMergingRoot()) {
            out.add(child);
         } else if(!child.getUnmergedConfig().isClearingSemantics()) {
            collectUnmergedChildrenDefault$default(child, out, false, 2, null);
         }
      }

      return out;
   }

   public final List<PositionInfo> findChildren(boolean includeDeactivatedNodes, boolean includeClearedSemantics) {
      List<PositionInfo> children;
      // There are three cases. A node that clears semantics has no children unless
      // includeClearedSemantics is set. A merging root gets the roots nested under it, and any
      // other node gets its direct children.
      if(!includeClearedSemantics && this.unmergedConfig.isClearingSemantics()) {
         children = CollectionsKt.emptyList();
      } else if(this.isMergingRoot()) {
         children = collectUnmergedChildrenDefault$default(this, null, includeDeactivatedNodes, 1, null);
      } else {
         children = collectChildren(includeDeactivatedNodes);
      }

      return children;
   }

   public final boolean isMergingRoot() {
      return this.mergingEnabled && this.unmergedConfig.isMergingSemanticsOfDescendants();
   }

   public final boolean isFake() {
      return this.isFake;
   }

   /**
    * Builds a child from a fake layout node and a FakeLayoutLeaf carrying applyBlock, based on
    * getLowBase when a descriptor is given and on getHighBase otherwise. Merging is off for the
    * child, and isFake and parent are set after construction.
    */
   public final PositionInfo createFakeNode(Descriptor descriptor, UnaryFunction<? super SemanticsReceiver, Unit> applyBlock) {
      PositionInfo fakeNode = new PositionInfo(new LayoutLeaf(new LayoutTreeNode(true).markAsFake(), new FakeLayoutLeaf(descriptor != null ? TreeUtilsKt.getLowBase(this) : TreeUtilsKt.getHighBase(this), false, false, applyBlock)), false);
      fakeNode.isFake = true;
      fakeNode.parent = this;
      return fakeNode;
   }

   /**
    * Acts only for a non-empty list and a configuration that merges descendants. A role node is
    * appended at the end when a descriptor exists. Then a text node from the first descriptor-key
    * value goes in at index 0, so when both apply the list reads text node, real children, role
    * node.
    */
   public final void addFakeNodes(List<PositionInfo> $this$addFakeNodes) {
      Descriptor descriptor = TreeUtilsKt.createDescriptor(this);
      if(descriptor != null && this.unmergedConfig.isMergingSemanticsOfDescendants() && !$this$addFakeNodes.isEmpty()) {
         $this$addFakeNodes.add(this.createFakeNode(descriptor, new FakeNodeOwnerSetter(descriptor)));
      }

      SemanticsConfig config = this.unmergedConfig;
      DescriptorConstants constants = DescriptorConstants.INSTANCE;
      if(config.contains(constants.getDescriptorKey()) && !$this$addFakeNodes.isEmpty() && this.unmergedConfig.isMergingSemanticsOfDescendants()) {
         List values = SemanticsConfigUtils.getOrNull(this.unmergedConfig, constants.getDescriptorKey());
         String text = values == null ? null : (String)ListUtils.first(values);
         if(text != null) {
            $this$addFakeNodes.add(0, this.createFakeNode(null, new FakeNodeTextSetter(text)));
         }
      }

   }

   /**
    * Fills defaults by mask: bit 1 forces the flag to false.
    */
   public static List collectChildrenDefault$default(PositionInfo positionInfo, boolean z, int i, Object obj) {
      if((i & 1) != 0) {
         z = false;
      }

      return positionInfo.collectChildren(z);
   }

   public final List<PositionInfo> collectChildren(boolean includeDeactivatedNodes) {
      // Fake nodes end the tree here.
      if(this.isFake) {
         return CollectionsKt.emptyList();
      }

      List<PositionInfo> children = new ArrayList<>();
      List leaves;
      // With deactivated nodes included, every node under the layout node is taken; otherwise only
      // the ones findLeaves returns. Each child inherits this node's mergingEnabled.
      if(includeDeactivatedNodes) {
         leaves = NodeTreeKt.collectAllNodes$default(this.layoutNode, null, 1, null);
      } else {
         leaves = TreeUtilsKt.findLeaves$default(this.layoutNode, null, 1, null);
      }

      for(int index = 0; index < leaves.size(); index++) {
         LayoutLeaf leaf = (LayoutLeaf)leaves.get(index);
         children.add(new PositionInfo(leaf, this.isMergingEnabled()));
      }

      this.addFakeNodes(children);
      return children;
   }
}
