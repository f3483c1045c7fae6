// Runs in phase 'generate-resources', after kapt (process-sources): target/src-tree (build/sources.groovy) and kapt's output
// become the compile source roots that kotlinc and javac read.
def t = project.build.directory
["$t/src-tree", "$t/generated-sources/kapt/compile"].each { if (!project.compileSourceRoots.contains(it)) project.compileSourceRoots << it.toString() }
["${project.basedir}/src/test/java", "${project.basedir}/stubs/server"].each { if (!project.testCompileSourceRoots.contains(it)) project.testCompileSourceRoots << it.toString() }
