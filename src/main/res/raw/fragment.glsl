#version 300 es
precision mediump float;

// Reads texture unit 0, the one Graphics.bindTexture uses.
uniform sampler2D textureSampler;

in vec2 uv;
in vec4 vertexColour;
in float textured;

out vec4 fragColour;

void main() {
    fragColour = textured > 0.5 ? vertexColour * texture(textureSampler, uv) : vertexColour;
}
