#!/bin/bash
# Builds target/app.ap_ and target/classes, then checks that every id in R.java is the one the package gives.
set -e
rm -rf target; mkdir -p target/classes
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --java target/gen -o target/app.ap_ target/res.zip
r=com/belbelix/thecorner/R.java
javac -d target/classes src/main/java/$r
ids() { awk '/ class /{c=$(NF-1)} /=0x/{sub(/.* int /,"");gsub(/[ ;]/,"");print c"/"$0}' $1 | sort; }
ids src/main/java/$r >target/want; ids target/gen/$r >target/got
comm -3 target/want target/got | tee target/diff
echo "$(comm -12 target/want target/got | wc -l) passed, $(wc -l <target/diff) failed"
[ ! -s target/diff ]
