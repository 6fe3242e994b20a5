#!/bin/bash
# Compiles the tree and the tests into a private folder and runs the given test classes with JUnit, so that several
# people can test at once beside `mvn`. Needs one `mvn -q test-compile` first. Usage: build/runtest.sh ir.synedex.app.StartTest ...
cd "$(dirname "$0")/.."
out=$(mktemp -d)
find src/main/java stubs/java stubs/server target/generated-sources/r -name '*.java' > $out/main
find src/test/java -name '*.java' > $out/test
cp="$(cat target/cp.txt)"
javac -nowarn -encoding UTF-8 -d $out/classes -cp "$cp:target/classes" @$out/main 2>&1 | grep -v '^Note:'
javac -nowarn -encoding UTF-8 -d $out/test-classes -cp "$out/classes:target/classes:$cp" @$out/test 2>&1 | grep -v '^Note:'
cp -r target/test-classes/com src/test/resources/* $out/test-classes/
java -cp "$out/test-classes:$out/classes:target/classes:$cp" -Drobolectric.usePreinstrumentedJars=false \
  -Dshop.seed=stubs/server/seed.json org.junit.runner.JUnitCore "$@"
rc=$?
rm -rf $out
exit $rc
