#!/usr/bin/env bash
# Unpacks the AAR dependencies Maven copied to target/aar (classes into target/classes, test AARs
# into target/test-classes), then has Debian's aapt make R.java and the resource apk that
# Robolectric loads. Run by exec-maven-plugin in generate-sources from the project's root.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar/x" "$t/generated-sources/r" "$t/android"
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/android/assets"
res_args=() packages=()
for scope in main test; do
  dest=$t/classes; [ "$scope" = test ] && dest=$t/test-classes
  for aar in "$t/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    x=$t/aar/x/$(basename "$aar" .aar)
    mkdir -p "$x" && unzip -q -o "$aar" -d "$x"
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    [ "$scope" = main ] || continue
    if [ -d "$x/res" ]; then
      # aapt v1 does not know the <id name="x"/> shorthand.
      find "$x/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' {} +
      res_args+=(-S "$x/res")
    fi
    [ -d "$x/assets" ] && cp -r "$x/assets/." "$t/android/assets/"
    if [ -s "$x/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
    fi
  done
done
[ -d src/main/assets ] && cp -r src/main/assets/. "$t/android/assets/"
cp src/main/AndroidManifest.xml "$t/android/AndroidManifest.xml"
extra=$(IFS=:; echo "${packages[*]:+${packages[*]}:}app")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res_args[@]}" \
  -A "$t/android/assets" --extra-packages "$extra" -J "$t/generated-sources/r" \
  -F "$t/android/resources.ap_"
