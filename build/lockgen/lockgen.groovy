// Computes the full closure of the Android (AAR) dependencies listed in android-deps.txt the way
// Gradle would (highest version wins, POM <packaging> decides aar vs jar, dependencyManagement
// entries of the POMs act as version constraints), and writes it as a flat list of
// <dependency> entries, each excluding all transitives, between the markers in the main pom.xml.
// Why: many Google POMs declare AAR dependencies without <type>aar</type> (material, appcompat,
// ...), so Maven's own transitive resolution asks for .jar files that do not exist.
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.VersionRangeRequest
import org.apache.maven.artifact.versioning.ComparableVersion

def system = session.container.lookup(RepositorySystem)
def rss = session.repositorySession
def repos = project.remoteProjectRepositories


def rootsFile = new File(project.properties['lockgen.roots'])
def pomFile = new File(project.properties['lockgen.pom'])

def roots = []      // [scope, g, a, v]
def forced = [:]    // ga -> version
def excluded = [] as Set // ga (or g:*)
rootsFile.eachLine { line ->
    line = line.replaceAll(/#.*/, '').trim()
    if (!line) return
    def (kind, coord) = line.split(/\s+/)
    def p = coord.split(':')
    switch (kind) {
        case 'compile': case 'test': roots << [kind, p[0], p[1], p[2]]; break
        case 'force': forced["${p[0]}:${p[1]}"] = p[2]; break
        case 'exclude': excluded << "${p[0]}:${p[1]}"; break
        default: throw new IllegalArgumentException("bad line: $line")
    }
}

def maxv = { String x, String y ->
    if (x == null) return y
    if (y == null) return x
    new ComparableVersion(x).compareTo(new ComparableVersion(y)) >= 0 ? x : y
}
def cleanVersion = { String g, String a, String v ->
    if (v == null) return null
    def m = v =~ /^\[([^,\]]+)\]$/
    if (m) return m[0][1]
    if (v.startsWith('[') || v.startsWith('(')) {
        def r = system.resolveVersionRange(rss, new VersionRangeRequest(new DefaultArtifact(g, a, 'pom', v), repos, null))
        return r.highestVersion.toString()
    }
    return v
}
def isExcluded = { String g, String a, Collection excl ->
    excluded.contains("$g:$a") || excluded.contains("$g:*") ||
        excl.any { e -> (e[0] == '*' || e[0] == g) && (e[1] == '*' || e[1] == a) }
}

def descCache = [:]
def descriptor = { String g, String a, String v ->
    descCache.computeIfAbsent("$g:$a:$v".toString()) {
        def res = system.readArtifactDescriptor(rss, new ArtifactDescriptorRequest(new DefaultArtifact(g, a, 'pom', v), repos, null))
        if (res.exceptions) log.warn("descriptor $g:$a:$v: ${res.exceptions}")
        def pf = system.resolveArtifact(rss, new ArtifactRequest(new DefaultArtifact(g, a, 'pom', v), repos, null)).artifact.file
        def packaging = new groovy.xml.XmlSlurper().parse(pf).packaging.text() ?: 'jar'
        [deps: res.dependencies.collect { d ->
                [g: d.artifact.groupId, a: d.artifact.artifactId, v: d.artifact.version, scope: d.scope ?: 'compile',
                 optional: d.optional, excl: d.exclusions.collect { [it.groupId, it.artifactId] }]
            },
         managed: res.managedDependencies.collect { d -> [ga: "${d.artifact.groupId}:${d.artifact.artifactId}".toString(), v: d.artifact.version] },
         packaging: packaging]
    }
}

def sel = [:]
def scopeOf, order
for (int iter = 1; ; iter++) {
    if (iter > 20) throw new IllegalStateException('no fixpoint')
    def req = [:], cons = [:]
    scopeOf = [:]; order = new LinkedHashSet()
    def visited = new HashSet()
    def visit
    visit = { String g, String a, String v, String scope, List excl ->
        def ga = "$g:$a".toString()
        req[ga] = maxv(req[ga], v)
        scopeOf[ga] = (scopeOf[ga] == 'compile' || scope == 'compile') ? 'compile' : 'test'
        def useV = forced[ga] ?: sel[ga] ?: v
        if (!visited.add("$ga|$scope|$excl".toString())) return
        def d = descriptor(g, a, useV)
        d.managed.each { m -> if (m.v) cons[m.ga] = maxv(cons[m.ga], cleanVersion(m.ga.split(':')[0], m.ga.split(':')[1], m.v)) }
        d.deps.each { dep ->
            if (dep.optional || !(dep.scope in ['compile', 'runtime'])) return
            if (isExcluded(dep.g, dep.a, excl)) return
            visit(dep.g, dep.a, cleanVersion(dep.g, dep.a, dep.v), scope, (excl + dep.excl).unique())
        }
        order << ga
    }
    roots.each { r -> visit(r[1], r[2], r[3], r[0], []) }
    // KMP: a root module (x) and its platform variant (x-android, x-jvm) must share one version
    // (Kotlin Multiplatform groups only: com.google.zxing:android-core is no variant of zxing:core)
    req.keySet().each { ga ->
        def m = ga =~ /^((?:androidx|org\.jetbrains)\..*)-(android|jvm)$/
        if (m && req[m[0][1]]) cons[ga] = maxv(cons[ga], maxv(req[m[0][1]], cons[m[0][1]]))
    }
    def newSel = [:]
    req.each { ga, v -> newSel[ga] = forced[ga] ?: maxv(v, cons[ga]) }
    if (newSel == sel) { log.info("lockgen: fixpoint after $iter passes, ${sel.size()} modules"); break }
    sel = newSel
}

// dependents first (reverse post-order): aapt's first -S wins, like AGP's library priority
def lines = []
order.toList().reverse().each { ga ->
    def (g, a) = ga.split(':')
    def v = sel[ga]
    def d = descriptor(g, a, v)
    def ext = d.packaging == 'aar' ? 'aar' : (d.packaging == 'pom' ? null : 'jar')
    if (ext != null) {
        try {
            system.resolveArtifact(rss, new ArtifactRequest(new DefaultArtifact(g, a, ext, v), repos, null))
        } catch (e) {
            def other = ext == 'aar' ? 'jar' : 'aar'
            try { system.resolveArtifact(rss, new ArtifactRequest(new DefaultArtifact(g, a, other, v), repos, null)); ext = other }
            catch (e2) { log.warn("lockgen: no file for $ga:$v, left out"); ext = null }
        }
    }
    if (ext == null) return
    def type = ext == 'aar' ? '<type>aar</type>' : ''
    def scope = scopeOf[ga] == 'test' ? '<scope>test</scope>' : ''
    lines << "    <dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version>$type$scope<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
}
def text = pomFile.text
def begin = '<!-- BEGIN android-deps (generated by build/lockgen from build/android-deps.txt; do not edit) -->'
def end = '<!-- END android-deps -->'
int b = text.indexOf(begin), e = text.indexOf(end)
if (b < 0 || e < 0) throw new IllegalStateException("markers not found in $pomFile")
pomFile.text = text.substring(0, b + begin.length()) + '\n' + lines.join('\n') + '\n    ' + text.substring(e)
log.info("lockgen: wrote ${lines.size()} dependencies into $pomFile")
