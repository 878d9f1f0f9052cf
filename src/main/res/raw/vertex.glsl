#version 300 es
// Model's vertex layout in, the ModelData block (ModelDataSet, binding 0) for the per-draw values.
in vec3 in_Position;
in vec2 in_UV;
in vec3 in_Normal;
in vec4 in_Colour;
in float in_Textured;

uniform mat4 vpMatrix;
uniform vec3 toLight;

layout(std140) uniform ModelData {
    mat4 modelMatrix;
    vec4 colour;
    float lighting;
    float textureForced;
};

out vec2 uv;
out vec4 vertexColour;
out float textured;

void main() {
    gl_Position = vpMatrix * modelMatrix * vec4(in_Position, 1.0);
    float light = 1.0;
    if (lighting > 0.5) {
        vec3 normal = normalize(mat3(modelMatrix) * in_Normal);
        light = 0.5 + 0.5 * max(dot(normal, normalize(toLight)), 0.0);
    }
    vertexColour = in_Colour * colour * vec4(vec3(light), 1.0);
    uv = in_UV;
    textured = max(in_Textured, textureForced);
}
