#!/usr/bin/env bash
# Packages the app's resources for Robolectric. Run by Maven (exec-maven-plugin, generate-sources) from the project directory. Needs unzip, perl, aapt2 (Debian: aapt).
# In:  target/aar/*.aar (maven-dependency-plugin), target/android-link.jar (framework resources to link against),
#      src/main/AndroidManifest.xml, src/main/res, the app's checked-in R.java.
# Out: AAR classes in target/classes (so they are on the compile and test class paths),
#      library R classes in target/generated-sources/r, resources in target/resources.ap_,
#      target/test-classes/com/android/tools/test_config.properties (Robolectric's binary resources).
set -euo pipefail
T=target
MANIFEST=src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
APP_R=src/main/java/${APP_PKG//.//}/R.java

# target/classes starts empty: Hilt skips a root whose processed marker a previous build left there
rm -rf "$T/aars" "$T/aapt2" "$T/generated-sources/r" "$T/classes"
mkdir -p "$T/aars" "$T/aapt2" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

# 1. unpack the AARs; classes.jar and libs/*.jar go to target/classes
pkgs=()
for aar in "$T"/aar/*.aar; do
  d=$T/aars/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
  done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done

# 2. Debian's aapt2 (Android 10) predates <macro> (Material >= 1.8): inline each @macro/x and drop the definitions
perl -0777 -e '
  my %m; my @f = @ARGV;
  for (@f) { open my $h, "<", $_ or die; my $s = <$h>; $m{$1} = $2 while $s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs }
  exit unless %m;
  for my $f (@f) { open my $h, "<", $f or die; my $s = <$h>; my $o = $s;
    $s =~ s{<macro\s+name="[^"]+"\s*>.*?</macro>}{}gs;
    $s =~ s{\@macro/([\w.]+)}{$m{$1} // die "unknown macro $1 in $f"}ge;
    if ($s ne $o) { open my $w, ">", $f or die; print $w $s } }
' $(find "$T"/aars/*/res -name '*.xml' 2>/dev/null)

# 3. --stable-ids file from the checked-in R.java (Java field names mapped back to resource names, e.g. Theme_X -> Theme.X;
#    the ids of library resources are pinned too if the checked-in R.java lists them)
perl -e '
  my ($pkg, $rjava, @resdirs) = @ARGV; my %real;
  for my $f (map { glob("$_/*/*") } @resdirs) {
    my ($dir, $base) = $f =~ m{([^/]+)/([^/]+)$};
    if ($dir =~ /^values/) { open my $h, "<", $f or die; local $/; my $s = <$h>;
      while ($s =~ m{<[\w-]+\s[^>]*?\bname="([^"]+)"}g) { my $n = $1; (my $j = $n) =~ s/[.:-]/_/g; $real{$j} //= $n } }
    else { (my $n = $base) =~ s/\..*//; $real{$n} //= $n }
  }
  open my $h, "<", $rjava or die; my $type;
  while (<$h>) {
    $type = $1 if /class\s+(\w+)\s*\{/;
    next unless defined $type && $type ne "styleable" && /static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;/;
    my ($name, $id) = ($real{$1} // $1, $2);
    printf "%s:%s/%s = 0x%08x\n", $pkg, $type, $name, $id =~ /^0x/ ? hex($id) : $id;
  }
' "$APP_PKG" "$APP_R" src/main/res "$T"/aars/*/res > "$T/aapt2/stable-ids.txt"

# 4. compile every res dir, link: libraries as overlays, the app last (wins); R.java for each library package
overlays=()
for d in "$T"/aars/*/res; do
  z=$T/aapt2/$(basename "$(dirname "$d")").zip
  aapt2 compile --dir "$d" -o "$z"
  overlays+=(-R "$z")
done
aapt2 compile --dir src/main/res -o "$T/aapt2/app.zip"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)
if ! aapt2 link -o "$T/resources.ap_" -I "$T/android-link.jar" --manifest "$MANIFEST" \
    "${overlays[@]}" -R "$T/aapt2/app.zip" --auto-add-overlay \
    --stable-ids "$T/aapt2/stable-ids.txt" --java "$T/generated-sources/r" --non-final-ids --extra-packages "$extra" \
    $( [ -d src/main/assets ] && echo "-A src/main/assets" ) > "$T/aapt2/link.log" 2>&1; then
  cat "$T/aapt2/link.log"; exit 1
fi
grep -v "Unknown chunk type '200'" "$T/aapt2/link.log" || true   # harmless: aapt2 10 reading android-all 14
# the app's R is checked in: drop aapt2's copy, but first check that aapt2 assigned exactly the checked-in ids
mv "$T/generated-sources/r/${APP_PKG//.//}/R.java" "$T/aapt2/app-R.java.txt"
norm() { perl -ne '$t = $1 if /class\s+(\w+)/;
  if (/static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;/) { my ($n, $v) = ($1, $2); print "$t $n ", ($v =~ /^0x/ ? hex($v) : $v), "\n" }' "$1" | sort; }
# a resource of the checked-in R.java that res/ does not hold (yet) is not an error; another id for one it holds is
wrong=$(awk 'NR == FNR { id[$1 " " $2] = $3; next } ($1 " " $2) in id && id[$1 " " $2] != $3' \
  <(norm "$T/aapt2/app-R.java.txt") <(norm "$APP_R"))
[ -z "$wrong" ] || { echo "aapt2 gave these resources of $APP_R another id:"; echo "$wrong"; exit 1; }

# 5. tell Robolectric where the binary resources are
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PKG
EOF
