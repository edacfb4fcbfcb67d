// Runs at `initialize` in each app module (see the root pom):
// 1. every resolved AAR goes on the class path as its classes.jar (Gradle "runtime" deps lifted to compile);
// 2. the package folders named in the module's folders.txt are mirrored (symlinks) into target/src,
//    which becomes the only compile source root: "-path" lines leave a file or folder out;
// 3. tools/build-res.sh compiles the module's res/ with the AARs' res (aapt) and writes the R classes.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.*
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory); target.mkdirs()
def tools = new File(properties.toolsDir ?: new File(base, '../tools').path)
def empty = new File(tools, 'empty.jar')

// 1. AARs
def jar = new DefaultArtifactHandler('jar'); jar.addedToClasspath = true; jar.extension = 'jar'; jar.language = 'java'
def out = new File(target, 'aar-classes'); out.mkdirs()
def aars = []
project.artifacts.each { a ->
  if (a.type == 'aar' && a.file?.name?.endsWith('.aar')) {
    aars << a.file.path
    def dest = new File(out, "${a.groupId}_${a.artifactId}_${a.version}.jar")
    if (!dest.exists() || dest.lastModified() < a.file.lastModified()) {
      new ZipFile(a.file).withCloseable { z ->
        def e = z.getEntry('classes.jar')
        dest.bytes = e ? z.getInputStream(e).bytes : empty.bytes
      }
    }
    a.file = dest; a.artifactHandler = jar
  }
  if (a.scope == 'runtime') a.scope = 'compile'
}
new File(target, 'aars.txt').text = aars.sort().join('\n') + '\n'
log.info("android: ${aars.size()} AARs mapped to classes.jar")

// 2. source folders: a line names a path under ../src/main/java or, for stand-ins, under ../stubs/android
def roots = [new File(base, '../src/main/java').canonicalFile, new File(base, '../stubs/android').canonicalFile]
def listFile = new File(System.getProperty('folders') ?: new File(base, 'folders.txt').path)
def includes = [], excludes = []
listFile.eachLine { l -> l = l.trim(); if (!l || l.startsWith('#')) return; l.startsWith('-') ? (excludes << l.substring(1).trim()) : (includes << l) }
def mirror = new File(target, 'src')
mirror.deleteDir(); mirror.mkdirs()
int n = 0
def piece = ~/.*\.\d+\.(kt|java)$/
includes.each { inc ->
  def srcRoot = inc.startsWith('stubs/android/') ? roots[1] : roots[0]
  def dir = new File(srcRoot, inc.replaceFirst('^stubs/android/', ''))
  if (!dir.exists()) throw new IllegalStateException("folders.txt: no such folder ${inc}")
  def files = dir.isFile() ? [dir] : []
  if (dir.isDirectory()) dir.eachFileRecurse(groovy.io.FileType.FILES) { files << it }
  files.each { f ->
    def rel = srcRoot.toPath().relativize(f.toPath()).toString()
    if (!(f.name.endsWith('.kt') || f.name.endsWith('.java')) || f.name ==~ piece) return
    if (excludes.any { rel == it || rel.startsWith(it + '/') }) return
    def t = new File(mirror, rel)
    if (t.exists()) return
    t.parentFile.mkdirs(); Files.createSymbolicLink(t.toPath(), f.toPath()); n++
  }
}
// tests: those under src/test/kotlin whose package folder is listed (so a part's tests join with its folders)
def testSrc = new File(base, 'src/test/kotlin')
def testMirror = new File(target, 'test-src')
testMirror.deleteDir(); testMirror.mkdirs()
if (testSrc.exists()) testSrc.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  def rel = testSrc.toPath().relativize(f.toPath()).toString()
  if (!includes.any { inc -> rel.startsWith(inc.replaceFirst('^stubs/android/', '') + '/') }) return
  if (excludes.any { rel == it || rel.startsWith(it + '/') }) return
  def t = new File(testMirror, rel); t.parentFile.mkdirs(); Files.createSymbolicLink(t.toPath(), f.toPath())
}

// kapt (Room, Dagger/Hilt) reads a second mirror without the checked-in processor output, so that the
// processors make only what the first commit lacks: tools/after-kapt.groovy drops each generated file whose
// class the first commit holds and hands target/src back to the compilers.
def generated = ~/.*(_Impl|_[A-Za-z0-9]*Factory|_MembersInjector|_GeneratedInjector|_HiltModules?(_.*)?|_HiltComponents|_ComponentTreeDeps|_AssistedFactory)\.java$|^Hilt_.*\.java$/
def kaptMirror = new File(target, 'kapt-src')
kaptMirror.deleteDir(); kaptMirror.mkdirs()
int hidden = 0
mirror.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  def rel = mirror.toPath().relativize(f.toPath()).toString()
  if (f.name ==~ generated || rel.startsWith('hilt_aggregated_deps/') || rel.startsWith('dagger/hilt/internal/')) { hidden++; return }
  def t = new File(kaptMirror, rel); t.parentFile.mkdirs(); Files.createSymbolicLink(t.toPath(), Files.readSymbolicLink(f.toPath()))
}
project.compileSourceRoots.clear()
project.addCompileSourceRoot(kaptMirror.path)
log.info("android: ${n} source files from ${listFile.name} mirrored into ${mirror} (${hidden} checked-in generated files hidden from kapt)")

// 3. resources and R classes
def pb = new ProcessBuilder('bash', new File(tools, 'build-res.sh').path, base.path, target.path,
    project.properties['android.package'], project.properties['android.rPackages'] ?: '')
pb.inheritIO()
def rc = pb.start().waitFor()
if (rc != 0) throw new IllegalStateException("build-res.sh failed: ${rc}")
project.addCompileSourceRoot(new File(target, 'generated-sources/r').path)
