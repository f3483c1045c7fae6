// Runs in phase 'validate'. kotlin-maven-plugin has no excludes, so what is in the build is kept as a
// plain list, build/sources.txt: each line a folder (with all below it) or a file, relative to the
// project root; '- path' leaves a folder or file out again; 'kapt path' is compiled and also read by
// kapt (Room). The listed .java and .kt files are linked into target/src-tree (and target/kapt-tree)
// at their package path below their source root (src/main/java or stubs/libs), the one tree that
// kotlinc and javac compile.
import java.nio.file.Files

def base = project.basedir
def roots = ['src/main/java', 'stubs/libs'].collect { new File(base, it).canonicalFile }
def includes = [], excludes = [], kapt = []
new File(base, 'build/sources.txt').eachLine { l ->
    l = l.replaceAll(/#.*/, '').trim()
    if (!l) return
    if (l.startsWith('- ')) excludes << new File(base, l.substring(2).trim()).canonicalFile
    else if (l.startsWith('kapt ')) { def f = new File(base, l.substring(5).trim()).canonicalFile; includes << f; kapt << f }
    else includes << new File(base, l).canonicalFile
}
def under = { File f, File dir -> f.path == dir.path || f.path.startsWith(dir.path + File.separator) }
def collect = { List<File> dirs ->
    def files = new TreeMap()   // relative path -> file
    dirs.each { d ->
        if (!d.exists()) throw new IllegalStateException("build/sources.txt: no such file or folder: $d")
        def all = d.isFile() ? [d] : []
        if (d.isDirectory()) d.eachFileRecurse(groovy.io.FileType.FILES) { all << it }
        all.findAll { (it.name.endsWith('.kt') || it.name.endsWith('.java')) && !excludes.any { e -> under(it, e) } }.each { f ->
            def root = roots.find { under(f, it) }
            if (root == null) throw new IllegalStateException("build/sources.txt: $f is under no source root $roots")
            def rel = f.path.substring(root.path.length() + 1)
            if (files[rel] != null && files[rel] != f) throw new IllegalStateException("build/sources.txt: $f and ${files[rel]} are both $rel")
            files[rel] = f
        }
    }
    files
}
def link = { String name, Map files ->
    def tree = new File(project.build.directory, name)
    tree.deleteDir()
    files.each { rel, f ->
        def to = new File(tree, rel)
        to.parentFile.mkdirs()
        Files.createSymbolicLink(to.toPath(), f.toPath())
    }
    tree.mkdirs()
    files.size()
}
int n = link('src-tree', collect(includes))
int k = link('kapt-tree', collect(kapt))
// kotlin-maven-plugin adds the project's compile source roots to every goal's sourceDirs, kapt's too:
// they stay empty until kapt has run (build/sources-roots.groovy adds the tree in process-sources).
project.compileSourceRoots.clear()
project.testCompileSourceRoots.clear()
log.info("sources: $n files in target/src-tree, $k for kapt")
