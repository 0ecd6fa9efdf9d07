#!/usr/bin/env bash
# Runs in generate-sources, after maven-dependency-plugin copied the AARs to target/aars/{main,test}.
#  1. extracts every AAR's classes.jar (+ libs/*.jar) into target/aar-classes/{main,test}
#  2. links app + library resources with Debian's aapt (aapt1) into target/resources.ap_
#     and generates R.java for the app package and (via --extra-packages) every AAR package
#  3. writes com/android/tools/test_config.properties for Robolectric's binary resource mode
set -euo pipefail
BASE=$(cd "${1:?usage: aar-res.sh <basedir>}" && pwd)
T=${2:-$BASE/target}
mkdir -p "$T"
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res (see README)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

# 0. unzip the AARs that maven-dependency-plugin copied to target/aars/{main,test}/*.aar, then delete
#    the .aar files, so that the next build copies the current set again (no stale versions left behind)
rm -rf "$T"/aars/*/*/
for a in "$T"/aars/*/*.aar; do
  [ -e "$a" ] || continue
  d=${a%.aar}
  unzip -qo "$a" -d "$d" && rm -f "$a"
  # aapt2-only syntax that aapt1 rejects, rewritten in our unpacked copy:
  #  <id name="x"/>                       -> <item type="id" name="x"/>   (lifecycle >= 2.3)
  #  <attr format=".." name="android:x"/> -> <attr name="android:x"/>     (constraintlayout 2.x)
  #  "@id/x" forward references in layouts -> "@+id/x"                    (material 1.4)
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
    find "$d/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  fi
done

# 1. classes
for kind in main test; do
  out=$T/aar-classes/$kind; rm -rf "$out"; mkdir -p "$out"
  [ -d "$T/aars/$kind" ] || continue
  for d in "$T"/aars/$kind/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$out"
    done
  done
  rm -rf "$out/META-INF"
done

# 2. resources (app first = highest priority, then libraries)
args=(-S "$BASE/src/main/res"); pkgs=(); assets=$T/merged-assets
rm -rf "$assets"; mkdir -p "$assets"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$assets/"
for d in "$T"/aars/main/*/; do
  [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ] && args+=(-S "${d}res")
  [ -d "${d}assets" ] && cp -rn "${d}assets/." "$assets/"
  # an R class is needed for every library whose code uses R: skip those shipping an empty R.txt
  [ -f "${d}R.txt" ] && [ ! -s "${d}R.txt" ] && continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
gen=$T/generated-sources/r; rm -rf "$gen"; mkdir -p "$gen"
"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" -I "$FRAMEWORK" "${args[@]}" -A "$assets" \
  -J "$gen" --extra-packages "$extra" -F "$T/resources.ap_"

# 3. Robolectric build-system API config (RobolectricTestRunner reads /com/android/tools/test_config.properties)
cfg=$T/generated-test-resources/com/android/tools; mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_assets=$assets
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "aar-res: linked $(( ${#args[@]} / 2 )) res dirs, R for $APP_PKG + ${#pkgs[@]} library packages"
