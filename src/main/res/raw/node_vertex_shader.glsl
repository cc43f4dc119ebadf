uniform mat4 uMVPMatrix;
uniform mat4 uOrthoMatrix;
attribute vec4 vPosition;
void main() {
    gl_Position = uOrthoMatrix * uMVPMatrix * vPosition;
}
