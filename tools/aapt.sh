#!/usr/bin/env bash
# usage: aapt.sh <basedir> <target dir> <app package> <framework-res.apk>
# Unzips the copied AARs, puts their classes on the class paths, runs Debian's aapt (R + resource apk)
# and writes Robolectric's test_config.properties.
set -euo pipefail
base=$1; target=$2; pkg=$3; framework=$4
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "missing $framework: apt-get install android-framework-res" >&2; exit 1; }
for kind in main test; do
  dest="$target/aars"; [ $kind = test ] && dest="$target/test-aars"
  rm -rf "$dest"; mkdir -p "$dest"
  for f in "$target"/aar/$kind/*.aar; do
    [ -f "$f" ] || continue
    n=$(basename "$f" .aar); mkdir -p "$dest/$n"; (cd "$dest/$n" && jar xf "$f")
  done
done
extract() { # $1 = aar dir, $2 = destination
  mkdir -p "$2"; local j
  for j in "$1"/classes.jar "$1"/libs/*.jar; do [ -f "$j" ] && (cd "$2" && jar xf "$j"); done
  rm -rf "$2/META-INF/MANIFEST.MF"
}
resdirs=(-S "$base/src/main/res")
extra=()
for d in "$target"/aars/*/; do
  d=${d%/}; extract "$d" "$target/classes"; hasres=
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then resdirs+=(-S "$d/res"); hasres=1; fi
  if [ -s "$d/R.txt" ] || [ -n "$hasres" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$pkg" ] && extra+=("$p")
  fi
done
for d in "$target"/test-aars/*/; do [ -d "$d" ] && extract "${d%/}" "$target/test-classes"; done
gen="$target/generated-sources/r"; rm -rf "$gen"; mkdir -p "$gen"
apk="$target/resources.ap_"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extras=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${resdirs[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" -F "$apk" ${extras:+--extra-packages "$extras"}
cfg="$target/test-classes/com/android/tools"; mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<P
android_resource_apk=$apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$pkg
P
