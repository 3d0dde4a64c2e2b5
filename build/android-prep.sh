#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has
# copied every AAR dependency to BUILD_DIR/aar-files/main/ (compile scope) and
# BUILD_DIR/aar-files/test/ (all scopes).  It
#   0. gathers the sources to build in BUILD_DIR/generated-sources/app: src/main/java and stubs/
#      (hard links; the tests likewise in generated-sources/test), less the files that
#      build/not-built.txt (or an untracked build/wip.txt of work in progress) names, unless
#      TRY_LIST names them;
#   1. unzips the AARs and their classes.jar (+ libs/*.jar) into BUILD_DIR/classes (main AARs)
#      or BUILD_DIR/test-classes (test-only AARs), so javac, kotlinc and surefire see them;
#   2. rewrites aapt2-only resource syntax (<macro>, <id>, ...) so aapt v1 accepts it;
#   3. runs Debian's aapt (v1) over src/main/res + every AAR res dir: R.java for the app package
#      and (--extra-packages) every library package, compiled here into BUILD_DIR/classes, plus
#      BUILD_DIR/resources.ap_;
#   4. writes com/android/tools/test_config.properties for Robolectric (binary resources).
# Steps 1 and 3 are skipped when their inputs are unchanged since the last run.
# usage: android-prep.sh BASEDIR BUILD_DIR FRAMEWORK_JAR APP_PACKAGE [EXTRA_R_PACKAGES [TRY_LIST]]
#   EXTRA_R_PACKAGES: colon-separated R packages that no AAR manifest names (e.g. com.facebook)
set -euo pipefail
BASEDIR=$1; T=$2; FRAMEWORK=$3; APP_PKG=$4; MORE_PKGS=${5:-}; TRY_LIST=${6:-}
MAIN=$T/aar/main; TEST=$T/aar/test
GEN=$T/generated-sources/r; APP=$T/generated-sources/app
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$GEN"

# 0. sources
rm -rf "$APP"; mkdir -p "$APP"
cp -al "$BASEDIR/src/main/java/." "$APP/"
[ -d "$BASEDIR/stubs" ] && cp -al "$BASEDIR/stubs/." "$APP/"
listed() { [ -n "$1" ] && [ -f "$1" ] && sed 's/#.*//; s/[[:space:]]*$//' "$1" | grep . || true; }
{ listed "$BASEDIR/build/not-built.txt"; listed "$BASEDIR/build/wip.txt"; } | sort -u > "$T/not-built.sorted"
listed "$TRY_LIST" | sort -u > "$T/try.sorted"
comm -23 "$T/not-built.sorted" "$T/try.sorted" > "$T/skip.sorted"
{ grep -v '^src/test/java/' "$T/skip.sorted" || true; } | sed 's#^src/main/java/##; s#^stubs/##' | (cd "$APP" && xargs -r rm -f)
find "$APP" -mindepth 1 -type d -empty -delete
# the tests, less those in build/wip.txt (unless TRY_LIST names them)
mkdir -p "$T/tmp"  # the tests' own temp folder (Robolectric's files), apart from other builds'
TST=$T/generated-sources/test; rm -rf "$TST"; mkdir -p "$TST"
[ -d "$BASEDIR/src/test/java" ] && cp -al "$BASEDIR/src/test/java/." "$TST/"
{ grep '^src/test/java/' "$T/skip.sorted" || true; } | sed 's#^src/test/java/##' | (cd "$TST" && xargs -r rm -f)
rm -rf "$T/test-classes/unnamed" "$T/test-classes/com/garvenex"
# classes left by an earlier build of a file since renamed, deleted or skipped would hide errors
rm -rf "$T/classes/unnamed" "$T/classes/com/garvenex/v2" "$T/classes/com/garvenex/widget" "$T/classes/com/sun/jersey"
if [ -d "$BASEDIR/stubs" ]; then
  (cd "$BASEDIR/stubs" && find . -name '*.java' -o -name '*.kt') | sed 's#^\./##; s#\.[a-z]*$##' | while read -r s; do
    rm -f "$T/classes/$s.class" "$T/classes/$s"Kt.class "$T/classes/$s"\$*.class
  done
fi
echo "android-prep: $(find "$APP" -name '*.java' -o -name '*.kt' | wc -l) source files to build"

# 1. AARs and their classes
AARS=$(ls -l "$T/aar-files/main" "$T/aar-files/test" 2>/dev/null | sha1sum)
if [ "$AARS" != "$(cat "$T/aar.stamp" 2>/dev/null)" ]; then
  for s in main test; do
    rm -rf "$T/aar/$s"; mkdir -p "$T/aar/$s"
    for f in "$T/aar-files/$s"/*.aar; do
      [ -f "$f" ] || continue
      unzip -qo "$f" -d "$T/aar/$s/$(basename "$f" .aar)"
    done
  done
  unjar() { # $1 jar, $2 dest   (unzip exits 11 when an -x pattern matched nothing: fine)
    unzip -qo "$1" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' \
      'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]
  }
  for d in "$MAIN"/*/; do
    [ -f "$d/classes.jar" ] && unjar "$d/classes.jar" "$T/classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unjar "$j" "$T/classes"; done
    [ -d "$d/res" ] && perl "$BASEDIR/build/aapt2-compat.pl" "$d/res" >/dev/null
  done
  for d in "$TEST"/*/; do
    n=$(basename "$d"); [ -d "$MAIN/$n" ] && continue   # already on the main class path
    [ -f "$d/classes.jar" ] && unjar "$d/classes.jar" "$T/test-classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unjar "$j" "$T/test-classes"; done
  done
  echo "$AARS" > "$T/aar.stamp"; rm -f "$T/res.stamp"
fi

# 2./3. resources: every AAR with a non-empty res/ dir, in the (stable) order of the dirs
RES=$( (cd "$BASEDIR" && find src/main/res src/main/AndroidManifest.xml -type f -print0 | sort -z | xargs -0 sha1sum; \
        echo "$AARS $MORE_PKGS") | sha1sum)
if [ "$RES" != "$(cat "$T/res.stamp" 2>/dev/null)" ]; then
  RES_ARGS=(); PKGS=()
  for d in "$MAIN"/*/; do
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
    # an R class for every library that has resources of its own (R.txt not empty)
    if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
    fi
  done
  EXTRA=$( { printf '%s\n' "${PKGS[@]}"; tr ':' '\n' <<<"$MORE_PKGS"; } | grep . | sort -u | paste -sd: -)
  rm -rf "$GEN"; mkdir -p "$GEN"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$BASEDIR/src/main/AndroidManifest.xml" \
    -S "$BASEDIR/src/main/res" "${RES_ARGS[@]}" \
    -I "$FRAMEWORK" \
    -J "$GEN" ${EXTRA:+--extra-packages "$EXTRA"} \
    -F "$T/resources.ap_"
  # the R classes are compiled here, once: as sources they would cost kotlinc and javac each build
  find "$GEN" -name R.java > "$T/r-sources.txt"
  javac -nowarn -encoding UTF-8 --release 17 -J-Xmx2g -d "$T/classes" @"$T/r-sources.txt"
  echo "$RES" > "$T/res.stamp"
  echo "android-prep: R for $APP_PKG + ${#PKGS[@]} library packages"
fi

# 4. Robolectric build-system config (binary resources from the .ap_)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
EOF
