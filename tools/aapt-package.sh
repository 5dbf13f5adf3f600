#!/bin/bash
# Build step called by pom.xml (generate-sources): unzips the AARs that maven-dependency-plugin
# copied to target/aars, puts their classes into target/classes, and runs aapt over the app's and
# the libraries' resources to make R (target/generated-sources/r) and the resource package
# target/yjb.ap_ that Robolectric reads (target/test-classes/com/android/tools/test_config.properties).
set -e
base="$1"; framework="$2"
t="$base/target"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=(-S "$base/src/main/res")
[ -d "$base/stubs/res" ] && res+=(-S "$base/stubs/res")
pkgs=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -q -o "$jar" -d "$t/classes" -x 'META-INF/*' || [ $? = 11 ]; }
    done
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  ${extra:+--extra-packages "$extra"} -I "$framework" "${assets[@]}" \
  -J "$t/generated-sources/r" -F "$t/yjb.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/yjb.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.ixrinia.yjb
PROPS
