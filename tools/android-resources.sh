#!/usr/bin/env bash
# Build step (generate-sources): puts the unpacked AARs' classes on the class paths, and makes the
# R classes and the resource apk with Debian's aapt, plus the test config that points Robolectric
# at them. Usage: android-resources.sh <project dir> <target dir>
set -euo pipefail
base=$1 target=$2
aars=$target/aars
framework=/usr/share/android-framework-res/framework-res.apk
# packages besides the app's own whose R the code imports
own_packages="com.common.withdraw:com.garrilix.common:net.lucode.hackware.magicindicator"

mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

# An AAR's classes.jar (and libs/*.jar) go where the compilers and the tests look first.
unpack_classes() { # <aar dir> <classes dir>
  local jar
  for jar in "$1"/classes.jar "$1"/libs/*.jar; do
    [[ -f $jar ]] && unzip -qo "$jar" -d "$2"
  done
  return 0
}

# each copied AAR is unpacked once into a folder of its own name
for aar in "$aars"/*/*.aar; do
  [[ -d ${aar%.aar} ]] || unzip -qo "$aar" -d "${aar%.aar}"
done

res_args=() packages=$own_packages
for dir in "$aars"/main/*/; do
  unpack_classes "$dir" "$target/classes"
  [[ -d $dir/res ]] && [[ -n $(ls -A "$dir/res") ]] || continue
  # aapt 1 takes no <id name="x"/> (written <item type="id" name="x"/>), nor a format given again
  # to a framework attribute
  { grep -rlE '<id name=|format="[^"]*" name="android:' "$dir/res" --include='*.xml' || true; } | xargs -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g'
  res_args+=(-S "$dir/res")
  pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [[ -n $pkg ]] && packages="$packages:$pkg"
done
for dir in "$aars"/test/*/; do
  [[ -d $dir ]] && unpack_classes "$dir" "$target/test-classes"
done

assets=()
[[ -d $base/src/main/assets ]] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$packages" \
  -F "$target/resources.ap_" "${assets[@]}"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.brivalio.v.show
EOF
