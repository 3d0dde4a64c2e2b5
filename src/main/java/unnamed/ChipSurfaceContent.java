/*
 * Wraps ChipSurface's content. The typed invoke passes hk.a the value of dj.a.c(composer, 0).e()
 * and a ChipLabelContent built from the same content and dirty flags.
 */
package unnamed;

public final class ChipSurfaceContent extends crd implements tpd {
   public final int $$changed;
   public final tpd<ml, Integer, jld> $content;

   public ChipSurfaceContent(tpd<? super ml, ? super Integer, jld> content, int changed) {
      super(2);
      this.$content = (tpd<ml, Integer, jld>) content;
      this.$$changed = changed;
   }


   @Override
   public Object invoke(Object composerArg, Object changedArg){
      this.invoke((ml)composerArg, ((Number)changedArg).intValue());
      return jld.a;
   }

   public final void invoke( ml composer, int changedFlags) {
      // Same skip test as ChipLabelContent: changedFlags & 11 must equal 2 before composer.i() is
      // consulted.
      if ((changedFlags & 11) == 2 && composer.i()) {
         composer.E();
      } else {
         hk.a(dj.a.c(composer, 0).e(), (tpd)gq.b(composer, -819890970, true, new ChipLabelContent(this.$content, this.$$changed)), composer, 48);
      }

   }
}
