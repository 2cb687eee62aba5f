#!/usr/bin/env bash
# Links the app's resources with those of its aar dependencies using Debian's aapt2, writes the
# libraries' R classes, unpacks their classes.jar into target/classes and points Robolectric at
# the linked resources.
set -euo pipefail
t=target
rm -rf $t/aar $t/flat
mkdir -p $t/aar $t/flat $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
packages=
libraries=()
for aar in $t/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d $t/classes
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
    if [ -d "$dir/res" ]; then
        aapt2 compile --dir "$dir/res" -o $t/flat/$name.zip
        libraries+=(-R $t/flat/$name.zip)
    fi
done
aapt2 compile --dir src/main/res -o $t/flat/app.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --auto-add-overlay "${libraries[@]}" $t/flat/app.zip \
    --custom-package androidx.appcompat --extra-packages "${packages#:}" \
    --java $t/generated-sources/r -o $t/app.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
END
