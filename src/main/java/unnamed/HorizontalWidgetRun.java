/*
 * Resolves the left edge, right edge and width of one constraint widget inside a dependency graph
 * of nodes. computeDimension fixes the width when it is already known and wires the start, end and
 * dimension nodes to the nodes of the parent or of anchored widgets. apply then derives the width
 * from match-constraint rules, such as a share of the parent or a ratio against the vertical run,
 * and places both edges using the bias. applyToWidget writes the resolved left position back to
 * the widget. The static resultSizes array is shared by every instance as scratch space for
 * solveDimensions.
 */
package unnamed;

public class HorizontalWidgetRun extends WidgetRun {

    /**
     * Scratch output of solveDimensions: index 0 holds the width and index 1 the height. It is
     * read right after each call, because any later call overwrites it.
     */
    public static int[] resultSizes = new int[2];

    public HorizontalWidgetRun(ConstraintNode constraintWidget) {
        super(constraintWidget);
        // The start node stands for the left edge and the end node for the right edge of this run.
        this.start.type = DependencyNode.Type.LEFT;
        this.end.type = DependencyNode.Type.RIGHT;
        this.index = 0;
    }

    /**
     * START and END orientations resolve the matching side first and then continue. CENTER passes
     * both horizontal anchors to resolveCenter and returns, which skips the sizing and placement
     * below.
     */
    @Override
    public void apply(Solver solver) {
        switch (this.orientation) {
            case START:
                resolveStart(solver);
                break;
            case END:
                resolveEnd(solver);
                break;
            case CENTER: {
                ConstraintNode constraintWidget = this.widget;
                resolveCenter(solver, constraintWidget.leftAnchor, constraintWidget.rightAnchor, 0);
                return;
            }
            default:
                break;
        }
        // The width is derived here only while it is unresolved under MATCH_CONSTRAINT. Mode 2
        // scales the parent's resolved width by the widget's bias, and mode 3 derives the width
        // from the dimension ratio.
        if (!this.dimension.resolved && this.dimensionBehavior == ConstraintNode.SizeBehavior.MATCH_CONSTRAINT) {
            ConstraintNode constraintWidget = this.widget;
            int i = constraintWidget.matchConstraintMode;
            if (i == 2) {
                ConstraintNode parent = constraintWidget.getParent();
                if (parent != null) {
                    DependencyNode dependencyNode = parent.parentRun.dimension;
                    if (dependencyNode.resolved) {
                        // Adding 0.5 before truncating rounds to the nearest pixel: a parent width
                        // of 400 with bias 0.25 gives 100.5, which becomes 100.
                        this.dimension.setValue((int) ((((float) dependencyNode.value) * this.widget.bias) + 0.5f));
                    }
                }
            } else if (i == 3) {
                // Secondary modes 0 and 3 solve the ratio against whichever anchor pairs are
                // connected. Any other mode uses the vertical run's current height in the else
                // branch.
                if (constraintWidget.secondaryMode == 0 || constraintWidget.secondaryMode == 3) {
                    WidgetRun widgetRun = constraintWidget.verticalRun;
                    DependencyNode dependencyNode2 = widgetRun.start;
                    DependencyNode dependencyNode3 = widgetRun.end;
                    boolean z;
                    // z, z2, z3 and z4 record whether the left, top, right and bottom anchors have
                    // a target.
                    if (constraintWidget.leftAnchor.target != null) {
                        z = true;
                    } else {
                        z = false;
                    }
                    boolean z2;
                    boolean z3;
                    boolean z4;
                    if (constraintWidget.topAnchor.target != null) {
                        z2 = true;
                    } else {
                        z2 = false;
                    }
                    if (constraintWidget.rightAnchor.target != null) {
                        z3 = true;
                    } else {
                        z3 = false;
                    }
                    if (constraintWidget.bottomAnchor.target != null) {
                        z4 = true;
                    } else {
                        z4 = false;
                    }
                    int dimensionRatioSide = constraintWidget.getDimensionRatioSide();
                    // With all four anchors connected, the horizontal and vertical spans both go
                    // to solveDimensions, which returns a width and a height together.
                    if (z && z2 && z3 && z4) {
                        float dimensionRatio2 = this.widget.getDimensionRatio();
                        // Once the vertical edges are resolved, the vertical span comes from their
                        // values and the horizontal span from the first targets of start and end;
                        // the method returns afterwards either way.
                        if (dependencyNode2.resolved && dependencyNode3.resolved) {
                            if (this.start.valid && this.end.valid) {
                                solveDimensions(resultSizes, this.start.targets.get(0).value + this.start.offset, this.end.targets.get(0).value - this.end.offset, dependencyNode2.value + dependencyNode2.offset, dependencyNode3.value - dependencyNode3.offset, dimensionRatio2, dimensionRatioSide);
                                this.dimension.setValue(resultSizes[0]);
                                this.widget.verticalRun.dimension.setValue(resultSizes[1]);
                            }
                            return;
                        }
                        // Here the horizontal span comes from resolved values and the vertical
                        // span from targets. Execution then continues to the all-targets attempt
                        // below, which overwrites both sizes when every node is valid.
                        if (this.start.resolved && this.end.resolved) {
                            if (!dependencyNode2.valid || !dependencyNode3.valid) {
                                return;
                            }
                            solveDimensions(resultSizes, this.start.value + this.start.offset, this.end.value - this.end.offset, dependencyNode2.targets.get(0).value + dependencyNode2.offset, dependencyNode3.targets.get(0).value - dependencyNode3.offset, dimensionRatio2, dimensionRatioSide);
                            this.dimension.setValue(resultSizes[0]);
                            this.widget.verticalRun.dimension.setValue(resultSizes[1]);
                        }
                        if (!(this.start.valid && this.end.valid && dependencyNode2.valid && dependencyNode3.valid)) {
                            return;
                        }
                        solveDimensions(resultSizes, this.start.targets.get(0).value + this.start.offset, this.end.targets.get(0).value - this.end.offset, dependencyNode2.targets.get(0).value + dependencyNode2.offset, dependencyNode3.targets.get(0).value - dependencyNode3.offset, dimensionRatio2, dimensionRatioSide);
                        this.dimension.setValue(resultSizes[0]);
                        this.widget.verticalRun.dimension.setValue(resultSizes[1]);
                    } else if (z && z3) {
                        if (!this.start.valid || !this.end.valid) {
                            return;
                        }
                        float dimensionRatio = this.widget.getDimensionRatio();
                        int startPos = this.start.targets.get(0).value + this.start.offset;
                        int endPos = this.end.targets.get(0).value - this.end.offset;
                        // Side -1 or 0 multiplies: a span of 200 with ratio 1.5 gives height 300.
                        // If clamping changes the derived height, the width is recomputed from the
                        // clamped height so the ratio still holds.
                        if (dimensionRatioSide == -1 || dimensionRatioSide == 0) {
                            int clamp = clamp(endPos - startPos, 0);
                            int clamp2 = (int) ((((float) clamp) * dimensionRatio) + 0.5f);
                            int value = clamp(clamp2, 1);
                            if (clamp2 != value) {
                                clamp = (int) ((((float) value) / dimensionRatio) + 0.5f);
                            }
                            this.dimension.setValue(clamp);
                            this.widget.verticalRun.dimension.setValue(value);
                        } else if (dimensionRatioSide == 1) {
                            int clamp = clamp(endPos - startPos, 0);
                            int clamp2 = (int) ((((float) clamp) / dimensionRatio) + 0.5f);
                            int value = clamp(clamp2, 1);
                            if (clamp2 != value) {
                                clamp = (int) ((((float) value) * dimensionRatio) + 0.5f);
                            }
                            this.dimension.setValue(clamp);
                            this.widget.verticalRun.dimension.setValue(value);
                        }
                    } else if (z2 && z4) {
                        if (!dependencyNode2.valid || !dependencyNode3.valid) {
                            return;
                        }
                        float dimensionRatio = this.widget.getDimensionRatio();
                        int startPos = dependencyNode2.targets.get(0).value + dependencyNode2.offset;
                        int endPos = dependencyNode3.targets.get(0).value - dependencyNode3.offset;
                        // Side 0 multiplies the height by the ratio: 200 with ratio 1.5 gives
                        // width 300. If clamping changes the width, the height is recomputed from
                        // it.
                        if (dimensionRatioSide == 0) {
                            int clamp3 = clamp(endPos - startPos, 1);
                            int clamp4 = (int) ((((float) clamp3) * dimensionRatio) + 0.5f);
                            int value = clamp(clamp4, 0);
                            if (clamp4 != value) {
                                clamp3 = (int) ((((float) value) / dimensionRatio) + 0.5f);
                            }
                            this.dimension.setValue(value);
                            this.widget.verticalRun.dimension.setValue(clamp3);
                        } else if (dimensionRatioSide == -1 || dimensionRatioSide == 1) {
                            int clamp3 = clamp(endPos - startPos, 1);
                            int clamp4 = (int) ((((float) clamp3) / dimensionRatio) + 0.5f);
                            int value = clamp(clamp4, 0);
                            if (clamp4 != value) {
                                clamp3 = (int) ((((float) value) * dimensionRatio) + 0.5f);
                            }
                            this.dimension.setValue(value);
                            this.widget.verticalRun.dimension.setValue(clamp3);
                        }
                    }
                } else {
                    // Size follows the other axis through the dimension ratio
                    int dimensionRatioSide = constraintWidget.getDimensionRatioSide();
                    int size;
                    // Side 0 divides the vertical height by the ratio and side -1 or 1 multiplies
                    // it; any other side gives a width of 0. Example: height 300, ratio 1.5, side
                    // 0 gives 200.5, stored as 200.
                    if (dimensionRatioSide == 0) {
                        size = (int) (this.widget.verticalRun.dimension.value / this.widget.getDimensionRatio() + 0.5f);
                    } else if (dimensionRatioSide == -1 || dimensionRatioSide == 1) {
                        size = (int) (this.widget.verticalRun.dimension.value * this.widget.getDimensionRatio() + 0.5f);
                    } else {
                        size = 0;
                    }
                    this.dimension.setValue(size);
                }
            }
        }
        DependencyNode dependencyNode6 = this.start;
        // Edges are placed only when both start and end are valid, and nothing is left to do once
        // both edges and the width are resolved.
        if (dependencyNode6.valid && this.end.valid) {
            if (dependencyNode6.resolved && this.end.resolved && this.dimension.resolved) {
                return;
            }
            // For default match-constraint that is not centred between anchors, each edge snaps to
            // its target plus its offset and the width is their distance. Targets at 0 and 300
            // with offsets 16 and -16 give 16, 284 and width 268.
            if (!this.dimension.resolved && this.dimensionBehavior == ConstraintNode.SizeBehavior.MATCH_CONSTRAINT && this.widget.matchConstraintMode == 0 && !this.widget.isCenteredBetween()) {
                DependencyNode dependencyNode11 = this.start.targets.get(0);
                DependencyNode dependencyNode12 = this.end.targets.get(0);
                int i2 = dependencyNode11.value + this.start.offset;
                int i = dependencyNode12.value + this.end.offset;
                this.start.setValue(i2);
                this.end.setValue(i);
                this.dimension.setValue(i - i2);
                return;
            }
            // In dimension mode 1 the width is the smaller of the available span and wrapValue,
            // then raised to minDimension, then capped by maxDimension when that is positive. Span
            // 300, wrap 120, min 150, max 0 gives 150.
            if (!this.dimension.resolved && this.dimensionBehavior == ConstraintNode.SizeBehavior.MATCH_CONSTRAINT && this.dimensionMode == 1 && this.start.targets.size() > 0 && this.end.targets.size() > 0) {
                DependencyNode dependencyNode7 = this.start.targets.get(0);
                DependencyNode dependencyNode8 = this.end.targets.get(0);
                int i2 = dependencyNode7.value + this.start.offset;
                int i = Math.min(dependencyNode8.value + this.end.offset - i2, this.dimension.wrapValue);
                int maxDimension = this.widget.maxDimension;
                int max = Math.max(this.widget.minDimension, i);
                if (maxDimension > 0) {
                    max = Math.min(maxDimension, max);
                }
                this.dimension.setValue(max);
            }
            // Without a width the edges cannot be placed yet; a later apply call retries.
            if (!this.dimension.resolved) {
                return;
            }
            DependencyNode dependencyNode9 = this.start.targets.get(0);
            DependencyNode dependencyNode10 = this.end.targets.get(0);
            int i4 = dependencyNode9.value + this.start.offset;
            int i5 = dependencyNode10.value + this.end.offset;
            float bias = this.widget.getBias();
            // When both edges target the same node, offsets are ignored and the bias is forced to
            // 0.5, which centres the widget on that node.
            if (dependencyNode9 == dependencyNode10) {
                i4 = dependencyNode9.value;
                i5 = dependencyNode10.value;
                bias = 0.5f;
            }
            // The free space is split by the bias. Targets 0 and 400, width 100 and bias 0.3 give
            // a gap of 300, start 90 and end 190.
            int gap = (i5 - i4) - this.dimension.value;
            this.start.setValue((int) (i4 + 0.5f + (((float) gap) * bias)));
            this.end.setValue(this.start.value + this.dimension.value);
        }
    }

    @Override
    public void computeDimension() {
        ConstraintNode constraintNode = this.widget;
        // A widget flagged hasDimension takes its current width as resolved at once.
        if (constraintNode.hasDimension) {
            this.dimension.setValue(constraintNode.getWidth());
        }
        ConstraintNode parent;
        if (!this.dimension.resolved) {
            this.dimensionBehavior = this.widget.getDimensionBehavior();
            if (this.dimensionBehavior != ConstraintNode.SizeBehavior.MATCH_CONSTRAINT) {
                if (this.dimensionBehavior == ConstraintNode.SizeBehavior.MATCH_PARENT) {
                    parent = this.widget.getParent();
                    // MATCH_PARENT inside a fixed or match-parent parent takes the parent's width
                    // minus both margins and binds each edge to the parent's matching edge. A
                    // parent width of 360 with margins 8 and 8 gives 344.
                    if (parent != null && (parent.getDimensionBehavior() == ConstraintNode.SizeBehavior.FIXED || parent.getDimensionBehavior() == ConstraintNode.SizeBehavior.MATCH_PARENT)) {
                        int width = (parent.getWidth() - this.widget.leftAnchor.getMargin()) - this.widget.rightAnchor.getMargin();
                        addTarget(this.start, parent.parentRun.start, this.widget.leftAnchor.getMargin());
                        // The right margin is negated because end offsets count inward from the
                        // parent's right edge.
                        addTarget(this.end, parent.parentRun.end, -this.widget.rightAnchor.getMargin());
                        this.dimension.setValue(width);
                        return;
                    }
                }
                if (this.dimensionBehavior == ConstraintNode.SizeBehavior.FIXED) {
                    this.dimension.setValue(this.widget.getWidth());
                }
            }
        } else if (this.dimensionBehavior == ConstraintNode.SizeBehavior.MATCH_PARENT) {
            // Here the width is already resolved, so only the edges are bound to the parent.
            parent = this.widget.getParent();
            if (parent != null && (parent.getDimensionBehavior() == ConstraintNode.SizeBehavior.FIXED || parent.getDimensionBehavior() == ConstraintNode.SizeBehavior.MATCH_PARENT)) {
                addTarget(this.start, parent.parentRun.start, this.widget.leftAnchor.getMargin());
                addTarget(this.end, parent.parentRun.end, -this.widget.rightAnchor.getMargin());
                return;
            }
        }
        DependencyNode dependencyNode;
        // With a known width, each anchored edge binds to its target and the other edge follows it
        // at a distance equal to the width.
        if (this.dimension.resolved && this.widget.hasDimension) {
            ConstraintAnchor[] constraintAnchorArr = this.widget.anchors;
            if (constraintAnchorArr[0].target != null && constraintAnchorArr[1].target != null) {
                // A widget centred between its anchors only records the two margins as offsets.
                // Otherwise both edges target their anchor nodes and are marked delegateToRun.
                if (this.widget.isCenteredBetween()) {
                    this.start.offset = this.widget.anchors[0].getMargin();
                    this.end.offset = -this.widget.anchors[1].getMargin();
                    return;
                }
                dependencyNode = findTargetNode(this.widget.anchors[0]);
                if (dependencyNode != null) {
                    addTarget(this.start, dependencyNode, this.widget.anchors[0].getMargin());
                }
                DependencyNode findTargetNode = findTargetNode(this.widget.anchors[1]);
                if (findTargetNode != null) {
                    addTarget(this.end, findTargetNode, -this.widget.anchors[1].getMargin());
                }
                this.start.delegateToRun = true;
                this.end.delegateToRun = true;
                return;
            } else if (constraintAnchorArr[0].target != null) {
                dependencyNode = findTargetNode(constraintAnchorArr[0]);
                if (dependencyNode != null) {
                    addTarget(this.start, dependencyNode, this.widget.anchors[0].getMargin());
                    // The end trails the start by the width: a target at 10 with margin 4 and
                    // width 100 gives 14 and 114.
                    addTarget(this.end, this.start, this.dimension.value);
                    return;
                }
                return;
            } else if (constraintAnchorArr[1].target != null) {
                dependencyNode = findTargetNode(constraintAnchorArr[1]);
                if (dependencyNode != null) {
                    addTarget(this.end, dependencyNode, -this.widget.anchors[1].getMargin());
                    // Mirror case: the start sits one width before the end.
                    addTarget(this.start, this.end, -this.dimension.value);
                    return;
                }
                return;
            } else if (!(this.widget instanceof ResultListener) && this.widget.getParent() != null && this.widget.getAnchor(ConstraintAnchor.Type.CENTER).target == null) {
                addTarget(this.start, this.widget.getParent().parentRun.start, this.widget.getOffset());
                addTarget(this.end, this.start, this.dimension.value);
            }
            return;
        }
        if (this.dimensionBehavior == ConstraintNode.SizeBehavior.MATCH_CONSTRAINT) {
            constraintNode = this.widget;
            int i = constraintNode.matchConstraintMode;
            // Mode 2 links this dimension to a dimension node of the parent and makes start and
            // end its dependents, so they are updated when the width resolves.
            if (i == 2) {
                parent = constraintNode.getParent();
                if (parent != null) {
                    dependencyNode = parent.verticalRun.dimension;
                    this.dimension.targets.add(dependencyNode);
                    dependencyNode.dependents.add(this.dimension);
                    this.dimension.delegateToRun = true;
                    this.dimension.dependents.add(this.start);
                    this.dimension.dependents.add(this.end);
                }
            } else if (i == 3) {
                // Ratio with secondary mode 3 makes this run the owner of its own nodes and of the
                // vertical run's edges, so updates on either axis come back here.
                if (constraintNode.secondaryMode == 3) {
                    this.start.run = this;
                    this.end.run = this;
                    this.widget.verticalRun.start.run = this;
                    this.widget.verticalRun.end.run = this;
                    this.dimension.run = this;
                    // In a chain the width depends on the vertical dimension and both vertical
                    // edges. When centred, the vertical dimension targets this one and is
                    // registered as its dependent. Otherwise only the target link is added.
                    if (this.widget.isChainBetween()) {
                        this.dimension.targets.add(this.widget.verticalRun.dimension);
                        this.widget.verticalRun.dimension.dependents.add(this.dimension);
                        this.widget.verticalRun.dimension.run = this;
                        this.dimension.targets.add(this.widget.verticalRun.start);
                        this.dimension.targets.add(this.widget.verticalRun.end);
                        this.widget.verticalRun.start.dependents.add(this.dimension);
                        this.widget.verticalRun.end.dependents.add(this.dimension);
                    } else if (this.widget.isCenteredBetween()) {
                        this.widget.verticalRun.dimension.targets.add(this.dimension);
                        this.dimension.dependents.add(this.widget.verticalRun.dimension);
                    } else {
                        this.widget.verticalRun.dimension.targets.add(this.dimension);
                    }
                } else {
                    // For other ratio modes the width depends on the vertical dimension and edges,
                    // and start and end are linked to the width in both directions.
                    DependencyNode dependencyNode2 = constraintNode.verticalRun.dimension;
                    this.dimension.targets.add(dependencyNode2);
                    dependencyNode2.dependents.add(this.dimension);
                    this.widget.verticalRun.start.dependents.add(this.dimension);
                    this.widget.verticalRun.end.dependents.add(this.dimension);
                    DependencyNode dependencyNode3 = this.dimension;
                    dependencyNode3.delegateToRun = true;
                    dependencyNode3.dependents.add(this.start);
                    this.dimension.dependents.add(this.end);
                    this.start.targets.add(this.dimension);
                    this.end.targets.add(this.dimension);
                }
            }
        }
        constraintNode = this.widget;
        // If only one side is anchored, that edge binds to its target and resolveChain derives the
        // other edge through the dimension, with direction 1 going rightward and -1 leftward.
        if (constraintNode.anchors[0].target == null || constraintNode.anchors[1].target == null) {
            if (constraintNode.anchors[0].target != null) {
                dependencyNode = findTargetNode(constraintNode.anchors[0]);
                if (dependencyNode != null) {
                    addTarget(this.start, dependencyNode, this.widget.anchors[0].getMargin());
                    resolveChain(this.end, this.start, 1, this.dimension);
                }
            } else if (constraintNode.anchors[1].target != null) {
                dependencyNode = findTargetNode(constraintNode.anchors[1]);
                if (dependencyNode != null) {
                    addTarget(this.end, dependencyNode, -this.widget.anchors[1].getMargin());
                    resolveChain(this.start, this.end, -1, this.dimension);
                }
            } else if (!((constraintNode instanceof ResultListener) || constraintNode.getParent() == null)) {
                addTarget(this.start, this.widget.getParent().parentRun.start, this.widget.getOffset());
                resolveChain(this.end, this.start, 1, this.dimension);
            }
        } else if (constraintNode.isCenteredBetween()) {
            // When centred between both anchors, only the margins are stored as offsets.
            this.start.offset = this.widget.anchors[0].getMargin();
            this.end.offset = -this.widget.anchors[1].getMargin();
        } else {
            // These target nodes are used without a null check, so both anchors must resolve to a
            // node here. Setting CENTER orientation sends apply down the resolveCenter path.
            dependencyNode = findTargetNode(this.widget.anchors[0]);
            DependencyNode endTarget = findTargetNode(this.widget.anchors[1]);
            dependencyNode.resolveWith(this);
            endTarget.resolveWith(this);
            this.orientation = WidgetRun.RunType.CENTER;
        }
    }

    @Override
    public void applyToWidget() {
        // Only the left position is written back, and only once start has resolved.
        if (this.start.resolved) {
            this.widget.setHorizontalPosition(this.start.value);
        }
    }

    @Override
    public void clear() {
        // Drops the run group and resets all three nodes, leaving the run fully unresolved.
        this.runGroup = null;
        this.start.reset();
        this.end.reset();
        this.dimension.reset();
        this.resolved = false;
    }

    @Override
    public boolean isMatchConstraintDefault() {
        // Returns false only for MATCH_CONSTRAINT with a nonzero match-constraint mode.
        if (this.dimensionBehavior == ConstraintNode.SizeBehavior.MATCH_CONSTRAINT) {
            return this.widget.matchConstraintMode == 0;
        }
        return true;
    }

    // Fits a pair of sizes with the given ratio into the horizontal and vertical spans
    public final void solveDimensions(int[] arrn, int n, int n2, int n3, int n4, float f, int n5) {
        // n6 is the horizontal span. Side 1 keeps it as the width and multiplies it by the ratio
        // for the height. Side 0 keeps the vertical span as the height and multiplies it by the
        // ratio for the width. Side -1 first tries a width from the height and otherwise a height
        // from the width. Any other side leaves arrn unchanged.
        int n6 = n2 - n;
        // From here on n2 holds the vertical span rather than the horizontal end.
        n2 = n4 - n3;
        if (n5 != -1) {
            if (n5 != 0) {
                if (n5 == 1) {
                    arrn[0] = n6;
                    arrn[1] = (int)((float)n6 * f + 0.5f);
                }
            } else {
                arrn[0] = (int)((float)n2 * f + 0.5f);
                arrn[1] = n2;
            }
        } else {
            int n7 = (int)((float)n2 * f + 0.5f);
            n = (int)((float)n6 / f + 0.5f);
            // Example: horizontal span 300, vertical span 400 and ratio 0.5 give a width of 200,
            // which fits, so the result is {200, 400}. If neither branch applies, arrn keeps its
            // previous contents.
            if (n7 <= n6 && n2 <= n2) {
                arrn[0] = n7;
                arrn[1] = n2;
            } else if (n6 <= n6 && n <= n2) {
                arrn[0] = n6;
                arrn[1] = n;
            }
        }
    }

    public void resetRun() {
        // Unlike clear, this keeps runGroup and only clears the dimension's resolved flag without
        // calling reset on it.
        this.resolved = false;
        this.start.reset();
        this.start.resolved = false;
        this.end.reset();
        this.end.resolved = false;
        this.dimension.resolved = false;
    }

    @Override
    public String toString() {
        return "HorizontalRun " + this.widget.getDebugName();
    }
}
