package com.ralvivo.flappyfrog

// The obstacle kinds FrogSprite picks from; the double ones come in at higher scores.
enum class Obstacles { SINGLE_ONE, SINGLE_TWO, DOUBLE_ONE, DOUBLE_TWO, DOUBLE_THREE }
